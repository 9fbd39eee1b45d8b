package spieler;

/** Entspricht der Farbe der Steine, wobei LEER fuer leere Felder benutzt wird.
 */
public enum Farbe{
  SCHWARZ, WEISS, LEER;
  
  /**
   * One-character symbols for board output: X black, O white, underscore empty.
   */
  public String toString(){
    switch (this) {
      case SCHWARZ:
        return "X";
      case WEISS:
        return "O";
      default:
        return "_";
    }
  }
  
  /**
   * Signed encoding: black +1, white -1, empty 0, so one colour's value is the negation of the
   * other's.
   */
  public short toShort(){
    switch (this) {
      case SCHWARZ:
        return 1;
      case WEISS:
        return -1;
      default:
        return 0;
    }
  }
}

package spieler;

/** Fuer einen Zug, den die Regeln nicht erlauben. */
public class ZugException extends RuntimeException{
  /**
   * Unchecked, so macheZug need not declare it.
   */
  private static final long serialVersionUID = 1L;

  public ZugException(String meldung){
    super(meldung);
  }
}

/*
 * Row and column of one square, used unchecked as brett indices by OthelloTrainer.
 */
package spieler;

public class Zug{
  public int zeile;
  public int spalte;

  public Zug(int zeile, int spalte){
    this.zeile = zeile;
    this.spalte = spalte;
  }
}

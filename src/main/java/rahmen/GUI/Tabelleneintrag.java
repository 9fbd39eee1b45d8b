/*
 * Holds one player's name, game count, points and quote for a results table; compareTo orders
 * entries ascending by quote using Float.compare.
 */
package rahmen.GUI;

public class Tabelleneintrag implements Comparable<Tabelleneintrag>{
  public String name;
  public int anzahl;
  public int punkte;
  public float quote;

  public Tabelleneintrag(String name, int anzahl, int punkte, float quote){
    this.name = name;
    this.anzahl = anzahl;
    this.punkte = punkte;
    this.quote = quote;
  }

  public int compareTo(Tabelleneintrag o) {
    return Float.compare(this.quote, o.quote);
  }
}

package spieler;

/** vorherigerZug ist der letzte Zug des Gegners, null zu Spielbeginn oder nach dessen Passen;
 *  das Ergebnis ist der eigene Zug, null zum Passen.
 */
public interface OthelloSpieler{
  /**
   * Times are the remaining milliseconds, White first.
   */
  Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz) throws ZugException;

  void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSekunden);

  String meinName();
}

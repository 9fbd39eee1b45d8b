/*
 * Trains a pattern-learning player, then runs a two-game match between the player built from the
 * trained file and a fresh one, and shows the standings in a Swing table. spiele acts as referee:
 * it keeps the board, alternates the colours, forwards each opponent move and the remaining times,
 * and turns a wrong or missing move into an immediate maximal loss.
 */
package rahmen;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import rahmen.GUI.Tabellenmodell;
import spieler.Farbe;
import spieler.MusterLernenderSpieler;
import spieler.OthelloSpieler;
import spieler.Zug;
import spieler.ZugException;

/** Start: trainiert den Spieler, laesst ihn gegen einen frischen spielen und zeigt die Tabelle. */
public class Turnier{
  static final int BEDENKZEIT = 60;

  public static void main(String[] args){
    // Both arguments are optional: first the episode count (default 100), then the model file
    // name.
    int anzahlEpisoden = args.length > 0 ? Integer.parseInt(args[0]) : 100;
    String dateiname = args.length > 1 ? args[1] : "model_DeepLearnedSpieler.txt";
    new MusterLernenderSpieler().training(anzahlEpisoden, dateiname);
    OthelloSpieler[] spieler = {new MusterLernenderSpieler(dateiname), new MusterLernenderSpieler()};
    String[] namen = {spieler[0].meinName(), spieler[1].meinName()};
    int[] anzahl = new int[2];
    int[] punkte = new int[2];
    //Jeder spielt einmal mit jeder Farbe; Sieg 2, Remis 1, Niederlage 0 Punkte
    for(int schwarz=0; schwarz<2; schwarz++){
      int weiss = 1 - schwarz;
      int ergebnis = spiele(spieler[schwarz], spieler[weiss]);
      // For example, ergebnis 10 gives black 2 and white 0, ergebnis 0 gives 1 each, and ergebnis
      // -64 gives black 0 and white 2.
      punkte[schwarz] += 1 + Integer.signum(ergebnis);
      punkte[weiss] += 1 - Integer.signum(ergebnis);
      anzahl[schwarz]++;
      anzahl[weiss]++;
      System.out.println(Farbe.SCHWARZ + " " + namen[schwarz] + " - " + Farbe.WEISS + " " + namen[weiss] + ": " + ergebnis);
    }
    Tabellenmodell modell = new Tabellenmodell();
    modell.erstelleTabelle(namen, anzahl, punkte);
    JFrame fenster = new JFrame("Turnier");
    fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    fenster.add(new JScrollPane(new JTable(modell)));
    fenster.pack();
    fenster.setVisible(true);
  }

  /** Der Schiedsrichter: liefert die Bilanz; ein Fehler verliert sofort (-64 Schwarz, 64 Weiss). */
  public static int spiele(OthelloSpieler schwarz, OthelloSpieler weiss){
    OthelloTrainer brett = new OthelloTrainer();
    schwarz.neuesSpiel(Farbe.SCHWARZ, BEDENKZEIT);
    weiss.neuesSpiel(Farbe.WEISS, BEDENKZEIT);
    long[] zeit = {BEDENKZEIT * 1000L, BEDENKZEIT * 1000L}; //Schwarz, Weiss in ms
    Zug letzterZug = null;
    Farbe farbe = Farbe.SCHWARZ;
    while(!brett.isSpielende()){
      int i = farbe == Farbe.SCHWARZ ? 0 : 1;
      long start = System.currentTimeMillis();
      // Index 1 goes first because the interface takes white's time before black's.
      Zug zug = (i == 0 ? schwarz : weiss).berechneZug(letzterZug, zeit[1], zeit[0]);
      zeit[i] -= System.currentTimeMillis() - start;
      try{
        if(zug != null){
          brett.macheZug(zug, farbe);
        } else if(!brett.moeglicheZuege(farbe).isEmpty()){
          return i == 0 ? -64 : 64;
        }
      } catch(ZugException e){
        // A move onto an occupied square, or one that encloses nothing, throws here.
        return i == 0 ? -64 : 64;
      }
      letzterZug = zug;
      farbe = i == 0 ? Farbe.WEISS : Farbe.SCHWARZ;
    }
    return brett.bilanz();
  }
}

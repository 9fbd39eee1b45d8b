/*
 * Checks the board rules, the ranking of the table model, that a briefly trained player produces a
 * legal opening move, and the referee's forfeit results.
 */
package rahmen;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import rahmen.GUI.Tabellenmodell;
import spieler.Farbe;
import spieler.MusterLernenderSpieler;
import spieler.OthelloSpieler;
import spieler.Zug;
import spieler.ZugException;

public class OthelloTest{

  @Test
  public void regeln(){
    OthelloTrainer trainer = new OthelloTrainer();
    // In the start position black can enclose exactly one white stone from four squares.
    assertEquals(4, trainer.moeglicheZuege(Farbe.SCHWARZ).size());
    trainer.macheZug(new Zug(2, 3), Farbe.SCHWARZ);
    assertEquals(Farbe.SCHWARZ, trainer.brett[3][3]);
    // After 2,3 flips 3,3, black has four stones and white one, hence 3.
    assertEquals(3, trainer.bilanz());
    assertThrows(ZugException.class, () -> trainer.macheZug(new Zug(0, 0), Farbe.WEISS));
  }

  @Test
  public void tabelleAbsteigendNachQuote(){
    Tabellenmodell modell = new Tabellenmodell();
    modell.erstelleTabelle(new String[]{"A", "B", "C"}, new int[]{2, 0, 4}, new int[]{1, 0, 8});
    assertEquals(1, modell.getValueAt(0, 0));
    assertEquals("C", modell.getValueAt(0, 1));
    // C has 8 points from 4 games, the full 2 per game; B, with no games, ends last at 0.
    assertEquals(100f, modell.getValueAt(0, 4));
    assertEquals("B", modell.getValueAt(2, 1));
    assertEquals(0f, modell.getValueAt(2, 4));
  }

  @Test
  public void trainierterSpielerZiehtRegelgerecht() throws Exception{
    File datei = File.createTempFile("model_", ".txt");
    datei.deleteOnExit();
    new MusterLernenderSpieler().training(2, datei.getPath());
    MusterLernenderSpieler spieler = new MusterLernenderSpieler(datei.getPath());
    spieler.neuesSpiel(Farbe.SCHWARZ, 10);
    // A null or illegal move would make macheZug throw and fail the test.
    new OthelloTrainer().macheZug(spieler.berechneZug(null, 10000, 10000), Farbe.SCHWARZ);
  }

  @Test
  public void schiedsrichter(){
    // Between two rule-abiding players no forfeit value is expected.
    assertTrue(Math.abs(Turnier.spiele(new MusterLernenderSpieler(), new MusterLernenderSpieler())) < 64);
    OthelloSpieler falsch = new OthelloSpieler(){
      public Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz){
        return new Zug(0, 0);
      }
      public void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSekunden){}
      public String meinName(){
        return "falsch";
      }
    };
    // Square 0,0 is never legal at the start, so as black this player forfeits at once; as white
    // it fails right after black's first move.
    assertEquals(-64, Turnier.spiele(falsch, new MusterLernenderSpieler()));
    assertEquals(64, Turnier.spiele(new MusterLernenderSpieler(), falsch));
  }
}

/*
 * Holds an Othello position as an 8x8 grid of colours and applies the rules to it. Every rule
 * query goes through umdrehen, which in counting mode tells whether a square encloses opponent
 * stones and in flipping mode carries the move out. moeglicheZuege scans all empty squares with
 * it, macheZug validates and then flips, and isSpielende asks for the moves of both colours. kopie
 * gives an independent board for trying moves ahead.
 */
package rahmen;

import java.util.ArrayList;
import java.util.List;

import spieler.Farbe;
import spieler.Zug;
import spieler.ZugException;

/** Das 8x8-Brett mit den Othello-Regeln. */
public class OthelloTrainer{
  /**
   * Indexed [zeile][spalte]; it is public, so callers such as the tests read it directly.
   */
  public Farbe[][] brett = new Farbe[8][8];

  public OthelloTrainer(){
    neuesSpiel();
  }

  public void neuesSpiel(){
    for(int zeile=0; zeile<8; zeile++){
      for(int spalte=0; spalte<8; spalte++){
        brett[zeile][spalte] = Farbe.LEER;
      }
    }
    brett[3][3] = brett[4][4] = Farbe.WEISS;
    brett[3][4] = brett[4][3] = Farbe.SCHWARZ;
  }

  public List<Zug> moeglicheZuege(Farbe farbe){
    List<Zug> zuege = new ArrayList<Zug>();
    for(int zeile=0; zeile<8; zeile++){
      for(int spalte=0; spalte<8; spalte++){
        // The emptiness check comes first, so umdrehen is never started from an occupied square.
        if(brett[zeile][spalte] == Farbe.LEER && umdrehen(zeile, spalte, farbe, false) > 0){
          zuege.add(new Zug(zeile, spalte));
        }
      }
    }
    return zuege;
  }

  public void macheZug(Zug zug, Farbe farbe){
    // Counting first leaves the board untouched on an illegal move; for example, black at 2,3 in
    // the start position encloses and later flips only 3,3.
    if(brett[zug.zeile][zug.spalte] != Farbe.LEER || umdrehen(zug.zeile, zug.spalte, farbe, false) == 0){
      throw new ZugException("Ungueltiger Zug auf Feld " + zug.zeile + "," + zug.spalte);
    }
    umdrehen(zug.zeile, zug.spalte, farbe, true);
    brett[zug.zeile][zug.spalte] = farbe;
  }

  public boolean isSpielende(){
    return moeglicheZuege(Farbe.SCHWARZ).isEmpty() && moeglicheZuege(Farbe.WEISS).isEmpty();
  }

  public int bilanz(){
    int summe = 0;
    for(Farbe[] reihe : brett){
      for(Farbe feld : reihe){
        summe += feld.toShort();
      }
    }
    return summe;
  }

  public OthelloTrainer kopie(){
    OthelloTrainer kopie = new OthelloTrainer();
    for(int zeile=0; zeile<8; zeile++){
      // Cloning each row keeps later moves on the copy off this board, and it overwrites the start
      // layout that the constructor set.
      kopie.brett[zeile] = brett[zeile].clone();
    }
    return kopie;
  }

  // Zaehlt die eingeschlossenen gegnerischen Steine in allen 8 Richtungen, dreht sie auf Wunsch um.
  private int umdrehen(int zeile, int spalte, Farbe farbe, boolean drehen){
    Farbe gegner = farbe == Farbe.SCHWARZ ? Farbe.WEISS : Farbe.SCHWARZ;
    int anzahl = 0;
    for(int dz=-1; dz<=1; dz++){
      for(int ds=-1; ds<=1; ds++){
        int z = zeile + dz, s = spalte + ds, n = 0;
        // The empty-square precondition matters here: for dz=ds=0 the walk stays in place, so an
        // opponent stone on the start square would loop forever.
        while(z >= 0 && z < 8 && s >= 0 && s < 8 && brett[z][s] == gegner){
          z += dz;
          s += ds;
          n++;
        }
        // Only a run that ends on an own stone counts; running off the board or onto an empty
        // square gives nothing.
        if(n > 0 && z >= 0 && z < 8 && s >= 0 && s < 8 && brett[z][s] == farbe){
          anzahl += n;
          for(int i=1; drehen && i<=n; i++){
            brett[zeile + i*dz][spalte + i*ds] = farbe;
          }
        }
      }
    }
    return anzahl;
  }
}

/*
 * Table model that turns parallel arrays of players, game counts and points into ranked rows with
 * a computed quote. erstelleTabelle builds the tabelle array, sorts it by quote in descending
 * order and then notifies listeners. The getter methods read that array for display, and each
 * row's rank comes from its position in it.
 */
package rahmen.GUI;

import javax.swing.table.AbstractTableModel;

public class Tabellenmodell extends AbstractTableModel {

  private static final long serialVersionUID = 1L;
  public String label[] = {"Platz", "Spieler", "#Spiele", "Punkte", "Quote"};
  public Tabelleneintrag[] tabelle;

  public int getColumnCount(){
    return label.length;
  }

  public int getRowCount(){
    // Before erstelleTabelle has run, the table is null and shows no rows.
    if(tabelle != null){
      return tabelle.length;
    } else{
      return 0;
    }
  }

  public Object getValueAt(int zeile, int spalte) {
    Tabelleneintrag eintrag = tabelle[zeile];
    switch(spalte){
      case 0:
        // The rank is the row position after sorting, so row 0 shows 1.
        return zeile+1;
      case 1:
        return eintrag.name;
      case 2:
        return eintrag.anzahl;
      case 3:
        return eintrag.punkte;
      case 4:
        return eintrag.quote;
      default:
        return null;
    }
  }

  public Class<?> getColumnClass(int spalte){
    switch(spalte){
      case 0:
        return Integer.class;
      case 1:
        return String.class;
      case 2:
        return Integer.class;
      case 3:
        return Integer.class;
      case 4:
        return Float.class;
      default:
        return null;
    }
  }

  public String getColumnName(int spalte){
    return label[spalte];
  }

  public void erstelleTabelle(String[] spieler, int[] anzahl, int[] punkte){
    int anzEintraege = spieler.length;
    tabelle = new Tabelleneintrag[anzEintraege];
    for(int i=0; i<anzEintraege; i++){
      float quote = 0;
      if(anzahl[i] > 0){
        // Players with zero games keep quote 0 instead of dividing by zero; for example, 3 points
        // over 2 games gives 3 * 50 / 2 = 75.0.
        quote = punkte[i] * 50.0F / anzahl[i];
      }
      tabelle[i] = new Tabelleneintrag(spieler[i], anzahl[i], punkte[i], quote);
    }
    //Sortieren (absteigend nach Quote)
    boolean tausch = true;
    while(tausch){
      tausch = false;
      for(int zeile=0; zeile<anzEintraege-1; zeile++){
        // Passes repeat until one pass swaps nothing. A swap happens only when the quote is
        // strictly smaller than the next one, so equal quotes keep their input order.
        if(tabelle[zeile].compareTo(tabelle[zeile+1]) < 0){
          tausch = true;
          Tabelleneintrag hilf = tabelle[zeile];
          tabelle[zeile] = tabelle[zeile+1];
          tabelle[zeile+1] = hilf;
        }
      }
    }
    this.fireTableStructureChanged();
  }

}

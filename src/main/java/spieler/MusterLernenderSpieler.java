package spieler;

import java.util.List;

import rahmen.OthelloTrainer;

/** Ausgangsform eines Spielers, der mit einem neuronalen Netz lernt.
  Zugberechnung und Netz sind noch nicht umgesetzt.
*/
public class MusterLernenderSpieler implements OthelloSpieler{
  
  public Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz) throws ZugException {
    return null;
  }

  public void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSekunden) {
    
  }

  public String meinName() {
    return null;
  }

  
  
  public MusterLernenderSpieler() {
    
    
  }
  
  public MusterLernenderSpieler(String dateiname) {
    
  }
  
  
  /** Das neuronale Netz wird angelernt.
   *  @param dateiname Ist ein String wie zB "model_DeepLearnedSpieler.txt". Das neuronale Netz wird nach dem Lernen dort gespeichert.
   */
  public void training(int anzahlEpisoden, String dateiname) {
    initialisiereNeuronalesNetz();
    OthelloTrainer trainer = new OthelloTrainer();

    for(int episode=0; episode < anzahlEpisoden; episode++){
      trainer.neuesSpiel();
      trainingsdatensaetzeInitialisieren();
      //Schwarz und Weiss ziehen abwechselnd zufaellig bis zum Spielende
      do{
        //Schwarz am Zuge?
        List<Zug> moeglicheZuege = berechneMoeglicheZuege(Farbe.SCHWARZ);
        // The training record for a position is stored before the random move is made, so it
        // describes the position the choice was made from.
        berechneQValueUndSpeichereTrainingssatz(moeglicheZuege, Farbe.SCHWARZ);
        macheZufaelligenZug(moeglicheZuege, Farbe.SCHWARZ);   
        //Weiß am Zuge?
        if(!trainer.isSpielende()){
          moeglicheZuege = berechneMoeglicheZuege(Farbe.WEISS);
          berechneQValueUndSpeichereTrainingssatz(moeglicheZuege, Farbe.WEISS);
          macheZufaelligenZug(moeglicheZuege, Farbe.WEISS);
        }
      }while(!trainer.isSpielende());
      
      // The network is trained once per episode on that episode's collected records, which are
      // reset at the start of the next one.
      neuronalesNetzTrainieren(); //Trainingsdatensätze dienen hier als das Futter
    }
    // Saved once, after all episodes; with zero episodes the freshly initialised network is saved.
    neuronalesNetzSpeichern(dateiname);
  }

  private void neuronalesNetzSpeichern(String dateiname) {
   
  }

  private void neuronalesNetzTrainieren() {
    
  }

  private void trainingsdatensaetzeInitialisieren() {
    
  }

  private void macheZufaelligenZug(List<Zug> moeglicheZuege, Farbe farbe) {
    
  }

  private void berechneQValueUndSpeichereTrainingssatz(List<Zug> moeglicheZuege, Farbe farbe) {
    
  }

  private List<Zug> berechneMoeglicheZuege(Farbe schwarz) {
    return null;
  }

  private void initialisiereNeuronalesNetz() {
    
  }

}

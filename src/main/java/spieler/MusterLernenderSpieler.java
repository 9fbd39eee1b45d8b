/*
 * Player that picks moves by looking one move ahead and scoring each resulting board with a small
 * neural network, and that can train this network from random self-play. During play it replays
 * the opponent's last move and its own move on an internal OthelloTrainer board, so the lookahead
 * works on the real position. neuesSpiel must run before berechneZug, because it creates that
 * board. Training plays random games and, for each position, records the best lookahead value as
 * the target. It runs one backpropagation step per game and saves the network to a file at the
 * end.
 */
package spieler;

import java.io.File;
import java.util.List;

import org.encog.engine.network.activation.ActivationTANH;
import org.encog.ml.data.basic.BasicMLData;
import org.encog.ml.data.basic.BasicMLDataSet;
import org.encog.neural.networks.BasicNetwork;
import org.encog.neural.networks.layers.BasicLayer;
import org.encog.neural.networks.training.propagation.back.Backpropagation;
import org.encog.persist.EncogDirectoryPersistence;

import rahmen.OthelloTrainer;

/** Ausgangsform eines Spielers, der mit einem neuronalen Netz lernt.
  Das Netz schaetzt aus Sicht der Farbe am Zuge das erwartete Spielergebnis (-1 bis 1).
*/
public class MusterLernenderSpieler implements OthelloSpieler{
  private BasicNetwork netz;
  private BasicMLDataSet trainingsdaten;
  private OthelloTrainer trainer;
  private Farbe meineFarbe;
  private String name;
  
  public Zug berechneZug(Zug vorherigerZug, long zeitWeiss, long zeitSchwarz) throws ZugException {
    if(vorherigerZug != null){
      // The opponent's move is applied first, so the internal board matches the game before a move
      // is chosen.
      trainer.macheZug(vorherigerZug, gegner(meineFarbe));
    }
    List<Zug> zuege = berechneMoeglicheZuege(meineFarbe);
    if(zuege.isEmpty()){
      // With no legal move, the method returns null and leaves the internal board unchanged.
      return null;
    }
    Zug zug = besterZug(zuege, meineFarbe);
    trainer.macheZug(zug, meineFarbe);
    return zug;
  }

  public void neuesSpiel(Farbe meineFarbe, int bedenkzeitInSekunden) {
    this.meineFarbe = meineFarbe;
    trainer = new OthelloTrainer();
  }

  public String meinName() {
    return name;
  }

  
  
  public MusterLernenderSpieler() {
    initialisiereNeuronalesNetz();
    name = "MusterLernenderSpieler";
  }
  
  public MusterLernenderSpieler(String dateiname) {
    // A player loaded this way has no trainer until neuesSpiel is called.
    netz = (BasicNetwork) EncogDirectoryPersistence.loadObject(new File(dateiname));
    name = "MusterLernenderSpieler (" + dateiname + ")";
  }
  
  
  /** Das neuronale Netz wird angelernt.
   *  @param dateiname Ist ein String wie zB "model_DeepLearnedSpieler.txt". Das neuronale Netz wird nach dem Lernen dort gespeichert.
   */
  public void training(int anzahlEpisoden, String dateiname) {
    // Training always starts from a fresh random network, replacing any network that was loaded.
    initialisiereNeuronalesNetz();
    trainer = new OthelloTrainer();

    for(int episode=0; episode < anzahlEpisoden; episode++){
      trainer.neuesSpiel();
      trainingsdatensaetzeInitialisieren();
      //Schwarz und Weiss ziehen abwechselnd zufaellig bis zum Spielende
      do{
        //Schwarz am Zuge?
        List<Zug> moeglicheZuege = berechneMoeglicheZuege(Farbe.SCHWARZ);
        berechneQValueUndSpeichereTrainingssatz(moeglicheZuege, Farbe.SCHWARZ);
        // The record is stored before the random move is made, so each record pairs a position
        // with the value of its best move, not the value of the move actually played.
        macheZufaelligenZug(moeglicheZuege, Farbe.SCHWARZ);   
        //Weiß am Zuge?
        if(!trainer.isSpielende()){
          moeglicheZuege = berechneMoeglicheZuege(Farbe.WEISS);
          berechneQValueUndSpeichereTrainingssatz(moeglicheZuege, Farbe.WEISS);
          macheZufaelligenZug(moeglicheZuege, Farbe.WEISS);
        }
      }while(!trainer.isSpielende());
      
      neuronalesNetzTrainieren(); //Trainingsdatensätze dienen hier als das Futter
    }
    neuronalesNetzSpeichern(dateiname);
  }

  private void neuronalesNetzSpeichern(String dateiname) {
    EncogDirectoryPersistence.saveObject(new File(dateiname), netz);
  }

  private void neuronalesNetzTrainieren() {
    // Runs one iteration with learning rate 0.01 and momentum 0.5, using only the records of the
    // game just played.
    new Backpropagation(netz, trainingsdaten, 0.01, 0.5).iteration();
  }

  private void trainingsdatensaetzeInitialisieren() {
    trainingsdaten = new BasicMLDataSet();
  }

  private void macheZufaelligenZug(List<Zug> moeglicheZuege, Farbe farbe) {
    if(!moeglicheZuege.isEmpty()){
      trainer.macheZug(moeglicheZuege.get((int) (Math.random() * moeglicheZuege.size())), farbe);
    }
  }

  private void berechneQValueUndSpeichereTrainingssatz(List<Zug> moeglicheZuege, Farbe farbe) {
    if(!moeglicheZuege.isEmpty()){
      double qWert = qWert(besterZug(moeglicheZuege, farbe), farbe);
      trainingsdaten.add(eingabe(trainer, farbe), new BasicMLData(new double[]{qWert}));
    }
  }

  private List<Zug> berechneMoeglicheZuege(Farbe farbe) {
    return trainer.moeglicheZuege(farbe);
  }

  private void initialisiereNeuronalesNetz() {
    netz = new BasicNetwork();
    // The network has 64 inputs, one per square, a 32-unit tanh hidden layer and one tanh output,
    // so its estimates stay between -1 and 1.
    netz.addLayer(new BasicLayer(null, true, 64));
    netz.addLayer(new BasicLayer(new ActivationTANH(), true, 32));
    netz.addLayer(new BasicLayer(new ActivationTANH(), false, 1));
    netz.getStructure().finalizeStructure();
    netz.reset();
  }

  /** Q-Wert eines Zuges: das Ergebnis bei Spielende, sonst minus die Schaetzung fuer den Gegner. */
  private double qWert(Zug zug, Farbe farbe) {
    OthelloTrainer danach = trainer.kopie();
    danach.macheZug(zug, farbe);
    if(danach.isSpielende()){
      // Multiplying by the colour sign flips the balance for White, so the result is +1, 0 or -1
      // as seen from farbe. For example, a balance of -5 with farbe WEISS gives signum(5) = 1.
      return Math.signum(danach.bilanz() * farbe.toShort());
    }
    // If the game is not over, the opponent is to move, so the network's estimate for the opponent
    // is negated to give farbe's value.
    return -netz.compute(eingabe(danach, gegner(farbe))).getData(0);
  }

  private Zug besterZug(List<Zug> zuege, Farbe farbe) {
    Zug bester = null;
    // -2 lies below every possible Q value, so the first move is always taken; when values are
    // equal, the earlier move is kept.
    double besterWert = -2;
    for(Zug zug : zuege){
      double wert = qWert(zug, farbe);
      if(wert > besterWert){
        bester = zug;
        besterWert = wert;
      }
    }
    return bester;
  }

  /** Die 64 Felder aus Sicht von farbe: eigener Stein 1, gegnerischer -1, leer 0. */
  private BasicMLData eingabe(OthelloTrainer brett, Farbe farbe) {
    double[] felder = new double[64];
    for(int i=0; i<64; i++){
      // Squares are read row by row, so index 10 is row 1, column 2.
      felder[i] = brett.brett[i / 8][i % 8].toShort() * farbe.toShort();
    }
    return new BasicMLData(felder);
  }

  private Farbe gegner(Farbe farbe) {
    return farbe == Farbe.SCHWARZ ? Farbe.WEISS : Farbe.SCHWARZ;
  }

}

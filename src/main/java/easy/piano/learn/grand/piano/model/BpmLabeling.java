/*
 * Maps each tempo band to the string resource shown for it; the constants run from slowest to
 * fastest, so ordinal order follows tempo.
 */
package easy.piano.learn.grand.piano.model;

import easy.piano.learn.grand.piano.R;

/**
 * The Italian tempo markings that Bpm picks by bracket, each with its string resource.
 */
public enum BpmLabeling {
  LARGO(R.string.largo),
  LARGHETTO(R.string.larghetto),
  ADAGIO(R.string.adagio),
  ANDANTE(R.string.andante),
  MODERATO(R.string.moderato),
  ALLEGRO(R.string.allegro),
  PRESTO(R.string.presto),
  PRESTISSIMO(R.string.prestissimo);

  private final int labelRes;

  BpmLabeling(int labelRes) {
    this.labelRes = labelRes;
  }

  /**
   * Returns the R.string id, not text; resolve it through a Context.
   */
  public final int getLabelRes() {
    return this.labelRes;
  }
}

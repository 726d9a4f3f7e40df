/*
 * Holds a tempo in beats per minute, checked to lie between MIN and MAX, plus a tempo marking
 * picked from that number when the object is built. Equality, hash and text use only the number,
 * since the marking follows from it.
 */
package easy.piano.learn.grand.piano.model;

/**
 * @param value [Int] the tempo in bpm (beats per minute). min: [MIN], max: [MAX]
 *
 * @property [MIN] [Int] the minimum bpm
 * @property [MAX] [Int] the maximum bpm
 * @property [DEFAULT] [Int] the default bpm
 */
public final class Bpm {

  public static final int MIN = 30;

  public static final int MAX = 252;

  public static final int DEFAULT = 80;

  public static final Companion Companion = new Companion();

  private final BpmLabeling marking;

  private final int value;

  public Bpm(int value) {
    this.value = value;
    // Ranges are half-open and are tested from low to high. For example, 80 passes 76 <= 80 < 108
    // and gets ANDANTE, 59 gets LARGO, and anything from 200 up, including MAX, gets PRESTISSIMO.
    this.marking = value >= 0 && value < 60 ? BpmLabeling.LARGO :
            60 <= value && value < 66 ? BpmLabeling.LARGHETTO :
                    66 <= value && value < 76 ? BpmLabeling.ADAGIO :
                            76 <= value && value < 108 ? BpmLabeling.ANDANTE :
                                    108 <= value && value < 120 ? BpmLabeling.MODERATO :
                                            120 <= value && value < 168 ? BpmLabeling.ALLEGRO :
                                                    168 <= value && value < 200 ? BpmLabeling.PRESTO :
                                                            BpmLabeling.PRESTISSIMO;
    // Accepts 30 through 252 inclusive. For example, 253 fails with "value must be between 30 and
    // 252 but was 253".
    if (!(MIN <= value && value < MAX + 1)) {
      String message =
              "value must be between "
                      + MIN
                      + " and "
                      + MAX
                      + " but was "
                      + value;
      throw new IllegalArgumentException(
              message.toString());
    }
  }

  public final BpmLabeling getLabeling() {
    return this.marking;
  }

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {}

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Bpm)) return false;

    Bpm bpm = (Bpm) other;
    // marking is left out because value alone fixes it.
    return value == bpm.value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return "Bpm(value=" + value + ")";
  }
}

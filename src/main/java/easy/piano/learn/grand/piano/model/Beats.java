package easy.piano.learn.grand.piano.model;

/**
 * @param value [Int] the number of beats. min: [MIN], max: [MAX]
 *
 * @property [MIN] [Int] the minimum beats
 * @property [MAX] [Int] the maximum beats
 * @property [DEFAULT] [Int] the default beats
 */
public final class Beats {

  /**
   * Valid range is 1 to 8 inclusive.
   */
  public static final int MIN = 1;

  public static final int MAX = 8;

  public static final int DEFAULT = 4;

  public static final Companion Companion = new Companion();

  private final int value;

  /**
   * The field is set before the check, but an out-of-range value throws, so no instance escapes.
   */
  public Beats(int value) {
    this.value = value;
    // value < MAX + 1 equals value <= MAX, so 8 passes and 9 throws.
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

  public final int getValue() {
    return this.value;
  }

  public static final class Companion {}

  /**
   * Equality and hash use only value, so Beats(4) equals any other Beats(4).
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Beats)) return false;

    Beats beats = (Beats) other;
    return value == beats.value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return "Beats(value=" + value + ")";
  }
}

package easy.piano.learn.grand.piano.model;

/**
 * @param value [Int] the number of subdivisions. min: [MIN], max: [MAX]
 *
 * @property [MIN] [Int] the minimum subdivisions
 * @property [MAX] [Int] the maximum subdivisions
 * @property [DEFAULT] [Int] the default subdivisions
 */
public final class Subdivisions {

  /**
   * Valid range is 1 to 4 inclusive.
   */
  public static final int MIN = 1;

  public static final int MAX = 4;

  public static final int DEFAULT = 1;

  public static final Companion Companion = new Companion();

  private final int value;

  /**
   * Assigns first, then throws for out-of-range values, so a constructed instance always holds 1
   * to 4.
   */
  public Subdivisions(int value) {
    this.value = value;
    // value < MAX + 1 equals value <= MAX, so 4 passes and 5 throws.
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
   * Compares value only, so two Subdivisions(2) are equal and hash alike.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Subdivisions)) return false;

    Subdivisions subdivisions = (Subdivisions) other;
    return value == subdivisions.value;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(value);
  }

  @Override
  public final String toString() {
    return "Subdivisions(value=" + value + ")";
  }
}

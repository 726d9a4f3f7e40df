package easy.piano.learn.grand.piano.model;

/**
 * The types of a tick.
 * @property STRONG A strong tick.
 * @property WEAK A weak tick.
 * @property SUB A subdivision tick.
 */
public enum TickType {
  /**
   * The constant order fixes ordinal(); Tick includes its type in equals.
   */
  STRONG,
  WEAK,
  SUB
}

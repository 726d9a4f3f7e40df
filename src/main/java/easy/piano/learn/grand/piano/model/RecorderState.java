package easy.piano.learn.grand.piano.model;

/**
 * Represents the possible states of the Recorder.
 */
public enum RecorderState {
  /**
   * Constant order fixes ordinal(); keep it stable if ordinals are persisted.
   */
  IDLE,
  ACTIVE
}

/*
 * Tags a saved recording with its origin, microphone or screen capture.
 */
package record;

/**
 * Where a recording came from: the microphone or the screen. Stored by name in the recordings table.
 */
public enum RecordSource {
    MicRecord,
    ScreenRecord
}

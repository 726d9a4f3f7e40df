/*
 * Names the two piano modes, PianoMode1 and PianoMode2.
 */
package easy.piano.learn.grand.piano.model;

public enum PianoMode {
    PianoMode1,
    PianoMode2
}

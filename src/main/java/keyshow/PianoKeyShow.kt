/*
 * Piano.label branches on every constant, so a new constant needs a branch there.
 */
package keyshow

/**
 * What is written on the keys: full note names (C4, C#4/Db4), solfège (Do, Re, Mi...), the key
 * numbers 1 to 88, only the C keys, or nothing.
 */
enum class PianoKeyShow {
    AllKeys,
    PianoVoice,
    NumberKey,
    OnlyC,
    NONE,
}

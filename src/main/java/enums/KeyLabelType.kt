package enums

/** The key-label choice under the name the piano screen uses. */
typealias KeyLabelType = keyshow.PianoKeyShow

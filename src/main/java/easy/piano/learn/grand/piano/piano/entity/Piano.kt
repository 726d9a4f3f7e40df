/*
 * Builds the drawables and touch areas for every key of a full piano in one pass at construction.
 * It walks the keys note by note from left to right: each white key advances the x position, and
 * each black key is placed on the current edge. Overlapping black areas are recorded on the white
 * keys beside them so that PianoKey.contains can tell the keys apart. The results are per-group
 * arrays in whitePianoKeys and blackPianoKeys, plus the total pianoWidth.
 */
package easy.piano.learn.grand.piano.piano.entity

import android.content.Context
import android.graphics.Rect
import androidx.core.content.ContextCompat
import easy.piano.learn.grand.piano.R
import enums.KeyLabelType

/**
 * The 88 keys from A0 to C8 (MIDI 21 to 108), 52 white and 36 black, laid out side by side in nine
 * groups: A0-B0, the seven octaves C1-B7, and C8. Key height follows the view's scale; key width
 * also grows with keyBoardSize (the zoom).
 */
class Piano(
    context: Context,
    scale: Float,
    keyShow: KeyLabelType,
    dualPiano: Boolean,
    keyBoardSize: Float,
) {
    enum class PianoKeyType { WHITE, BLACK }

    val whitePianoKeys = ArrayList<Array<PianoKey>>()
    val blackPianoKeys = ArrayList<Array<PianoKey>>()
    var pianoWidth = 0
        private set

    init {
        val whiteRes = if (dualPiano) R.drawable.white_key_event2 else R.drawable.white_key_event
        val blackRes = if (dualPiano) R.drawable.black_key_event2 else R.drawable.black_key_event
        val sample = ContextCompat.getDrawable(context, whiteRes)!!
        // Zoom scales width only, and coerceAtLeast(1) keeps a tiny scale from producing
        // zero-width keys; for example, intrinsic width 40, scale 1.5 and keyBoardSize 0.8 give
        // 48.
        val whiteWidth = (sample.intrinsicWidth * scale * keyBoardSize).toInt().coerceAtLeast(1)
        val whiteHeight = (sample.intrinsicHeight * scale).toInt()
        // This uses integer math: with whiteWidth 48 a black key is 28 wide (144/5), and with
        // whiteHeight 300 it is 186 tall.
        val blackWidth = whiteWidth * 3 / 5
        val blackHeight = whiteHeight * 62 / 100
        var left = 0
        for (group in 0 until GROUPS) {
            val whites = ArrayList<PianoKey>()
            val blacks = ArrayList<PianoKey>()
            // Group 0 is notes 21 to 23 (A0, A#0, B0); each later group g starts at 12g+12, so
            // group 1 is 24 to 35 (C1 to B1) and group 8 is only 108 (C8).
            val first = if (group == 0) FIRST_NOTE else 12 * group + 12
            val last = if (group == 0) 23 else minOf(first + 11, LAST_NOTE)
            for (note in first..last) {
                if (isBlack(note)) {
                    // A black key straddles the line between the white key before it and the next.
                    val drawable = ContextCompat.getDrawable(context, blackRes)!!.mutate()
                    // The key is centred on left, the right edge of the previous white key: with
                    // whiteWidth 50 and blackWidth 30 it spans left-15 to left+15.
                    drawable.setBounds(left - blackWidth / 2, 0, left + blackWidth / 2, blackHeight)
                    blacks.add(PianoKey(PianoKeyType.BLACK, note, drawable, label(note, keyShow)))
                    // The white key just placed loses this area; the following white key gets it
                    // from the check below.
                    whites.lastOrNull()?.covered?.add(Rect(drawable.bounds))
                } else {
                    val drawable = ContextCompat.getDrawable(context, whiteRes)!!.mutate()
                    drawable.setBounds(left, 0, left + whiteWidth, whiteHeight)
                    val key = PianoKey(PianoKeyType.WHITE, note, drawable, label(note, keyShow))
                    // The area is added only when the previous note was black: for D1 (26) the
                    // last black key is C#1 (25), so C#1's area is cut out of D1, while for F1 the
                    // last black key is D#1 (27), not 28, so nothing is added.
                    blacks.lastOrNull()?.keyDrawable?.takeIf { note - 1 == blacks.last().note }?.let {
                        key.covered.add(Rect(it.bounds))
                    }
                    whites.add(key)
                    left += whiteWidth
                }
            }
            whitePianoKeys.add(whites.toTypedArray())
            blackPianoKeys.add(blacks.toTypedArray())
        }
        // This is the sum of all 52 white widths, for example 52 x 48 = 2496.
        pianoWidth = left
    }

    companion object {
        const val FIRST_NOTE = 21
        const val LAST_NOTE = 108
        const val GROUPS = 9
        private val NAMES = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")
        private val FLATS = arrayOf("", "Db", "", "Eb", "", "", "Gb", "", "Ab", "", "Bb", "")
        private val SOLFEGE = arrayOf("Do", "Do#", "Re", "Re#", "Mi", "Fa", "Fa#", "Sol", "Sol#", "La", "La#", "Si")
        private val SOLFEGE_FLATS = arrayOf("", "Reb", "", "Mib", "", "", "Solb", "", "Lab", "", "Sib", "")

        /**
         * A note is black exactly where FLATS has a name, which is steps 1, 3, 6, 8 and 10 of the
         * octave.
         */
        fun isBlack(note: Int): Boolean = FLATS[note % 12].isNotEmpty()

        /** C4 is MIDI 60; black keys get both names, one per line. */
        fun label(note: Int, keyShow: KeyLabelType): String {
            // Octaves start at C and C4 is 60, so note 60 gives C4 and note 22 gives octave 0,
            // step 10, shown as A#0 over Bb0; NumberKey maps 21 to 108 onto 1 to 88.
            val octave = note / 12 - 1
            val step = note % 12
            return when (keyShow) {
                KeyLabelType.AllKeys ->
                    if (isBlack(note)) "${NAMES[step]}$octave\n${FLATS[step]}$octave" else "${NAMES[step]}$octave"
                KeyLabelType.PianoVoice ->
                    if (isBlack(note)) "${SOLFEGE[step]}\n${SOLFEGE_FLATS[step]}" else SOLFEGE[step]
                KeyLabelType.NumberKey -> (note - FIRST_NOTE + 1).toString()
                KeyLabelType.OnlyC -> if (step == 0) "C$octave" else ""
                KeyLabelType.NONE -> ""
            }
        }
    }
}

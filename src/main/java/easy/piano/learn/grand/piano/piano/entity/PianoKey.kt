/*
 * Holds one key's geometry, note and touch state for the keyboard to hit-test and track.
 */
package easy.piano.learn.grand.piano.piano.entity

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * One key: its drawable (whose bounds are the key's area on the keyboard), MIDI note and label.
 * A white key's area excludes the black keys lying over it.
 */
class PianoKey(
    val type: Piano.PianoKeyType,
    val note: Int,
    val keyDrawable: Drawable?,
    val keyLabel: String,
) {
    var isPressed = false
    var fingerId = NO_FINGER
    internal val covered = ArrayList<Rect>()

    fun resetFingerId() {
        fingerId = NO_FINGER
    }

    /**
     * This is false when there is no drawable, and a point inside the bounds but within a covered
     * black-key area belongs to that black key, not this one.
     */
    fun contains(x: Int, y: Int): Boolean =
        keyDrawable?.bounds?.contains(x, y) == true && covered.none { it.contains(x, y) }

    companion object {
        const val NO_FINGER = -1
    }
}

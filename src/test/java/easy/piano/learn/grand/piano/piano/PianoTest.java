/*
 * Checks the Piano model built with PianoKeyShow.AllKeys: 52 white and 36 black keys in nine
 * groups, covering MIDI notes 21 to 108. It also checks their labels and the hit tests where a
 * black key overlaps its white neighbours. Piano.Companion.label turns a note into text for each
 * display mode.
 */
package easy.piano.learn.grand.piano.piano;

import static org.junit.Assert.*;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import easy.piano.learn.grand.piano.piano.entity.Piano;
import easy.piano.learn.grand.piano.piano.entity.PianoKey;

import keyshow.PianoKeyShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PianoTest {

    /**
     * Flattens the groups in order, so index 0 is the lowest key and index 51 the highest white
     * key.
     */
    private static List<PianoKey> all(List<PianoKey[]> groups) {
        List<PianoKey> keys = new ArrayList<>();
        for (PianoKey[] group : groups) keys.addAll(List.of(group));
        return keys;
    }

    @Test
    public void eightyEightKeysFromA0ToC8InNineGroups() {
        Piano piano = new Piano(RuntimeEnvironment.getApplication(), 1f, PianoKeyShow.AllKeys, false, 1f);
        List<PianoKey> white = all(piano.getWhitePianoKeys()), black = all(piano.getBlackPianoKeys());
        assertEquals(9, piano.getWhitePianoKeys().size());
        assertEquals(52, white.size());
        assertEquals(36, black.size());
        // There is one slot per MIDI note from 0 to 127; a slot is true only if a key of the
        // matching colour has that note, and the loop requires exactly 21 to 108.
        boolean[] seen = new boolean[128];
        for (PianoKey key : white) seen[key.getNote()] = key.getType() == Piano.PianoKeyType.WHITE;
        for (PianoKey key : black) seen[key.getNote()] = key.getType() == Piano.PianoKeyType.BLACK;
        for (int note = 0; note < 128; note++) assertEquals("note " + note, note >= 21 && note <= 108, seen[note]);
        assertEquals("A0", white.get(0).getKeyLabel());
        assertEquals("C8", white.get(51).getKeyLabel());
        // The highest white key ends at the piano's width, so the keyboard leaves no gap on the
        // right.
        assertEquals(white.get(51).getKeyDrawable().getBounds().right, piano.getPianoWidth());
    }

    @Test
    public void blackKeyCoversItsNeighboursAndHasTwoLineLabels() {
        Piano piano = new Piano(RuntimeEnvironment.getApplication(), 1f, PianoKeyShow.AllKeys, false, 1f);
        PianoKey cSharp4 = piano.getBlackPianoKeys().get(4)[0];
        PianoKey c4 = piano.getWhitePianoKeys().get(4)[0], d4 = piano.getWhitePianoKeys().get(4)[1];
        // MIDI 60 is C4, so the first black key of group 4 is note 61, C#4.
        assertEquals(61, cSharp4.getNote());
        assertEquals("C#4\nDb4", cSharp4.getKeyLabel());
        Rect b = cSharp4.getKeyDrawable().getBounds();
        assertTrue(cSharp4.contains(b.left + 1, b.top + 1) && cSharp4.contains(b.right - 1, b.top + 1));
        // Inside the black key's corners the white neighbours do not respond, so a touch in the
        // overlap reaches only the black key.
        assertFalse(c4.contains(b.left + 1, b.top + 1) || d4.contains(b.right - 1, b.top + 1));
        assertTrue(c4.contains(b.left - 1, b.top + 1) && c4.contains(b.left + 1, b.bottom + 1));
        assertEquals("Do#\nReb", Piano.Companion.label(61, PianoKeyShow.PianoVoice));
        // Key 88 is note 108, counting from note 21 as key 1.
        assertEquals("88", Piano.Companion.label(108, PianoKeyShow.NumberKey));
        assertEquals("", Piano.Companion.label(61, PianoKeyShow.OnlyC));
    }
}

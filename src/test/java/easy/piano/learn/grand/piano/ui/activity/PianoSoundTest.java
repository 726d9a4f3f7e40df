/*
 * Plays keys on the real piano screen and measures what native-lib writes to the
 * NATIVE_LIB_AUDIO_FILE output, read as 16-bit little-endian stereo at 44100 Hz. open reports a
 * chosen amount of free space and, at 30 MB or more, waits until the sound font is cached. tap
 * plays one note and turns the new samples into zero crossings per second. That figure works as a
 * pitch fingerprint, so tests compare it before and after switching instruments. waitFor and
 * awaitAudio bridge the main looper's virtual time and the synthesizer's real-time output.
 */
package easy.piano.learn.grand.piano.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.piano.PianoKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** Drives the piano screen and listens to native-lib's output file (see the pom's NATIVE_LIB_AUDIO_FILE). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
public class PianoSoundTest {
    private static final File AUDIO = new File(System.getenv("NATIVE_LIB_AUDIO_FILE"));

    private static void setFreeMb(int mb) {
        // 256 blocks per megabyte, for total, free and available space alike.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), mb * 256, mb * 256, mb * 256);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a looper drain and a 20 ms real sleep, about 10 s. The final assert
        // turns a timeout into a test failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private PianoKeyBoardActivity open(int freeMb) throws InterruptedException {
        setFreeMb(freeMb);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        PianoKeyBoardActivity activity = Robolectric.buildActivity(PianoKeyBoardActivity.class).setup().get();
        // Below 30 MB the load stops at the low-space dialog, so there is no cached font to wait
        // for.
        if (freeMb >= 30) waitFor(() -> new File(activity.getCacheDir(), "piano_1.sf2").exists());
        return activity;
    }

    private static PianoKeyBoard keyboard(PianoKeyBoardActivity activity, int container) {
        shadowOf(Looper.getMainLooper()).idle();
        PianoKeyBoard keyboard = find(activity.findViewById(container));
        // One draw on a throwaway bitmap builds the keys that touches are matched against.
        keyboard.draw(new Canvas(Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888)));
        return keyboard;
    }

    private static PianoKeyBoard find(View view) {
        if (view instanceof PianoKeyBoard) return (PianoKeyBoard) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PianoKeyBoard found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps a white key, lets it sound for 300 ms, lets the short-play delay stop it, and returns the
     * zero crossings per second it made.
     */
    private static double tap(PianoKeyBoard keyboard) throws Exception {
        long start = AUDIO.length();
        // Middle of the keyboard, 90% of the way down.
        float x = keyboard.getWidth() / 2f, y = keyboard.getHeight() * 0.9f;
        long now = SystemClock.uptimeMillis();
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // 0.3 s of sound past start is 0.3 × 44100 × 4 = 52920 bytes.
        awaitAudio(start, 0.3);
        short[] left = samples(start);
        // sign begins at 0, so the first clear swing only sets the sign. crossings counts later
        // sign changes, first holds the index of the first one and last the index of the latest.
        int max = 0, crossings = 0, sign = 0, first = 0, last = 0;
        for (int i = 0; i < left.length; i++) {
            max = Math.max(max, Math.abs(left[i]));
            // Only clear swings count, so the synth's dither around zero does not.
            if (Math.abs(left[i]) > 100 && Integer.signum(left[i]) != sign) {
                if (sign != 0 && crossings++ == 0) first = i;
                sign = Integer.signum(left[i]);
                last = i;
            }
        }
        assertTrue("no sound: peak " + max, max > 500);
        // 800 ms of looper time fires the short-play stop. Half a second more of output is then
        // awaited, so the next tap starts after this note's tail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        awaitAudio(AUDIO.length(), 0.5);
        // crossings − 1 intervals span last − first samples. For example, 101 crossings over 2205
        // samples (0.05 s) give 100 × 44100 / 2205 = 2000 crossings per second, about a 1000 Hz
        // tone.
        return (crossings - 1) * 44100.0 / (last - first);
    }

    /** Waits (real time) until the synth has written the given seconds of sound past byte offset from. */
    private static void awaitAudio(long from, double seconds) throws InterruptedException {
        // Up to 200 × 25 ms, 5 s in all. It returns even if the audio never arrives, leaving the
        // callers' checks to fail.
        for (int i = 0; i < 200 && AUDIO.length() < from + seconds * 44100 * 4; i++) Thread.sleep(25);
    }

    /** The left channel of the output file from byte offset start on. */
    private static short[] samples(long start) throws Exception {
        byte[] bytes = Files.readAllBytes(AUDIO.toPath());
        // Masking the offset to a multiple of 4 starts on a whole stereo frame: start 1003 reads
        // from 1000.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, (int) start & ~3, bytes.length - ((int) start & ~3)).order(ByteOrder.LITTLE_ENDIAN);
        short[] left = new short[buffer.remaining() / 4];
        // Each frame is left then right, and the loop's update step reads and drops the right
        // sample.
        for (int i = 0; i < left.length; i++, buffer.getShort()) left[i] = buffer.getShort();
        return left;
    }

    private static int peakOfLast100Ms() throws Exception {
        // 17640 bytes are 100 ms of frames; the start is clamped at 0 for a shorter file.
        short[] left = samples(Math.max(0, AUDIO.length() - 17640));
        int max = 0;
        for (short s : left) max = Math.max(max, Math.abs(s));
        return max;
    }

    @Test
    public void keySoundsThenStopsAfterShortPlayDelay() throws Exception {
        PianoKeyBoardActivity activity = open(500);
        // Once loading finishes, instrument 0 must be unpacked to 0/0.sf2 in the files folder.
        assertTrue(new File(activity.getFilesDir(), "0/0.sf2").exists());
        tap(keyboard(activity, R.id.pianoContainer1));
        assertTrue(peakOfLast100Ms() < 50);
    }

    private static View pickInstrument(PianoKeyBoardActivity activity, int button, int position) throws InterruptedException {
        activity.findViewById(button).performClick();
        RecyclerView list = activity.findViewById(R.id.pianoInstrument);
        // Scrolling and then draining lays out the row so its holder exists.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return row;
    }

    @Test
    public void pickedInstrumentIsUnpackedAndPlays() throws Exception {
        PianoKeyBoardActivity activity = open(500);
        double grandPiano = tap(keyboard(activity, R.id.pianoContainer1));
        File xylophone = new File(activity.getFilesDir(), "5/5.sf2");
        View row = pickInstrument(activity, R.id.buttonPianosType1, 5);
        // While unpacking, the row shows progress in place of the download icon.
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivDownLoad).getVisibility());
        Thread.sleep(300);
        // After 300 ms of real time the font is still absent, because unpacking waits on looper
        // time, which the next idle advances by 500 ms.
        assertFalse(xylophone.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> activity.findViewById(R.id.pianoTypeView).getVisibility() != View.VISIBLE);
        assertTrue(xylophone.exists());
        double picked = tap(keyboard(activity, R.id.pianoContainer1));
        // The new instrument must shift the crossing rate by more than a quarter.
        assertTrue(grandPiano + " vs " + picked, Math.abs(grandPiano - picked) > grandPiano / 4);
        // Now marked unpacked, it is taken at once, with no delay.
        pickInstrument(activity, R.id.buttonPianosType1, 5);
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.pianoTypeView).getVisibility());
    }

    @Test
    public void dualRowSecondKeyboardPlaysItsOwnFontOnChannel1() throws Exception {
        PianoKeyBoardActivity activity = open(500);
        activity.findViewById(R.id.buttonPianoMode).performClick();
        activity.findViewById(R.id.dualMode).performClick();
        // Dual mode builds the second keyboard later, so wait until it exists and has a width.
        waitFor(() -> find(activity.findViewById(R.id.pianoContainer2)) != null && find(activity.findViewById(R.id.pianoContainer2)).getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        double first = tap(keyboard(activity, R.id.pianoContainer1));
        double second = tap(keyboard(activity, R.id.pianoContainer2));
        pickInstrument(activity, R.id.buttonPianosType2, 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> activity.findViewById(R.id.pianoTypeView).getVisibility() != View.VISIBLE);
        double firstAfter = tap(keyboard(activity, R.id.pianoContainer1));
        double secondAfter = tap(keyboard(activity, R.id.pianoContainer2));
        // Only the second keyboard changes: the first stays within 10% while the second moves by
        // over a quarter.
        assertEquals(first, firstAfter, first / 10);
        assertTrue(second + " vs " + secondAfter, Math.abs(second - secondAfter) > second / 4);
    }

    @Test
    public void lowSpaceShowsDialogWhoseRetryLoadsAgain() throws Exception {
        // 29 MB is just under the 30 MB the load needs, so it stops at a dialog with a retry
        // button and does not unpack instrument 0.
        PianoKeyBoardActivity activity = open(29);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buttonRetry) != null);
        Dialog noSpace = ShadowDialog.getLatestDialog();
        assertFalse(new File(activity.getFilesDir(), "0/0.sf2").exists());
        // With 30 MB reported, retry closes the dialog and the load completes to both the cache
        // and files folders.
        setFreeMb(30);
        noSpace.findViewById(R.id.buttonRetry).performClick();
        assertFalse(noSpace.isShowing());
        waitFor(() -> new File(activity.getCacheDir(), "piano_1.sf2").exists());
        assertTrue(new File(activity.getFilesDir(), "0/0.sf2").exists());
    }
}

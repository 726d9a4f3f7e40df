/*
 * Exercises the piano screen through its real views in an 800×400 dp landscape configuration with
 * native graphics, so drawn pixels can be compared. open grants permissions, reports 500 MB free
 * and waits until a PianoKeyBoard appears in the first container. keyboard then draws it once so
 * its keys exist before touches are sent. Sound is checked in the file named by
 * NATIVE_LIB_AUDIO_FILE, which grows as the synthesizer plays: a test notes the file length before
 * acting and measures only the bytes written after it. Key labels are read from the keyboard's
 * private piano model by reflection.
 */
package easy.piano.learn.grand.piano.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import java.io.File;
import java.nio.file.Files;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.piano.PianoKeyBoard;
import easy.piano.learn.grand.piano.piano.entity.Piano;
import easy.piano.learn.grand.piano.piano.entity.PianoKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The piano screen driven through its own views: keys, modes, labels, scrolling, zoom, exit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
public class PianoKeyBoardActivityTest {
    /**
     * Read once per class. Every sound check depends on this variable naming a file that grows
     * while the tests run.
     */
    private static final File AUDIO = new File(System.getenv("NATIVE_LIB_AUDIO_FILE"));

    private static PianoKeyBoardActivity open() throws InterruptedException {
        // 500 × 256 blocks for total, free and available space alike, the count that setFreeMb in
        // PianoSoundTest uses for 500 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 500 * 256, 500 * 256, 500 * 256);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        PianoKeyBoardActivity activity = Robolectric.buildActivity(PianoKeyBoardActivity.class).setup().get();
        // The keyboard is added after background loading, so main-looper drains alternate with 20
        // ms real sleeps, up to 500 rounds. If it never appears, keyboard is handed a null view
        // and the test errors.
        for (int i = 0; i < 500 && find(activity.findViewById(R.id.pianoContainer1)) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        keyboard(activity, R.id.pianoContainer1);
        return activity;
    }

    /** The keyboard in a container, drawn once (the first draw builds its keys). */
    private static PianoKeyBoard keyboard(PianoKeyBoardActivity activity, int container) {
        // Drains pending layout first so the keyboard has its final width and height before the
        // bitmap is sized from them.
        shadowOf(Looper.getMainLooper()).idle();
        PianoKeyBoard keyboard = find(activity.findViewById(container));
        draw(keyboard);
        // A second drain runs whatever the first draw posted.
        shadowOf(Looper.getMainLooper()).idle();
        return keyboard;
    }

    private static PianoKeyBoard find(View view) {
        // Depth-first search that returns the first PianoKeyBoard it meets, or null when the tree
        // has none.
        if (view instanceof PianoKeyBoard) return (PianoKeyBoard) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PianoKeyBoard found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Bitmap draw(View view) {
        // Sized to the view alone, so bitmap x coordinates line up with the view-relative x used
        // for touches.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // As the parent draws it: a scrolled keyboard shows its keys from scrollX on.
        canvas.translate(-view.getScrollX(), 0);
        view.draw(canvas);
        return bitmap;
    }

    private static void click(PianoKeyBoardActivity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(PianoKeyBoardActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, meta state is 0, and positions are
        // relative to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The loudest sample native-lib wrote (what the synth plays, 16-bit) from byte offset from on. */
    private static int peak(long from) throws Exception {
        int peak = 0;
        byte[] pcm = Files.readAllBytes(AUDIO.toPath());
        // Starts on an even offset so bytes pair into samples: from 1001 begins at 1000. Each pair
        // is little-endian, with the high byte keeping its sign. Both channels are scanned, and
        // the absolute value of -32768 still fits an int.
        for (int i = (int) from & ~1; i + 1 < pcm.length; i += 2) peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | pcm[i + 1] << 8)));
        return peak;
    }

    private static String c4Label(PianoKeyBoard keyboard, int white) throws Exception {
        java.lang.reflect.Field field = PianoKeyBoard.class.getDeclaredField("piano");
        field.setAccessible(true);
        // Group 4 of the white keys holds, at positions 0 and 1, the keys whose default labels are
        // C4 and D4.
        return ((Piano) field.get(keyboard)).getWhitePianoKeys().get(4)[white].getKeyLabel();
    }

    @Test
    public void touchedKeyLooksPressedAndSendsABubbleInFallingMode() throws Exception {
        PianoKeyBoardActivity activity = open();
        click(activity, R.id.buttonPianoMode, R.id.fallPianoMode);
        assertTrue(shown(activity, R.id.bubbleView));
        PianoKeyBoard keyboard = keyboard(activity, R.id.pianoContainer1);
        // Start at the middle of the keyboard, 70% down its height.
        int x = keyboard.getWidth() / 2, y = keyboard.getHeight() * 7 / 10;
        while (draw(keyboard).getPixel(x, y) != Color.WHITE) x++; // off the line between two keys
        // The unpressed key face is pure white, which the loop above guarantees at x.
        int before = Color.WHITE;
        // Length before the touch, so peak measures only sound the touch produced.
        long soundFrom = AUDIO.length();
        touch(keyboard, MotionEvent.ACTION_DOWN, x, y);
        assertNotEquals(before, draw(keyboard).getPixel(x, y));
        // Real time, not looper time: the output file grows independently of the main looper.
        Thread.sleep(300);
        // A peak above 500 out of 32767 shows a note really sounded.
        assertTrue(peak(soundFrom) > 500);
        View bubbles = activity.findViewById(R.id.bubbleView);
        // The bubble for the pressed key rises from the bottom of the bubble view at the key's x,
        // drawn in the theme colour.
        assertEquals(activity.getColor(R.color.themeColor), draw(bubbles).getPixel(x, bubbles.getHeight() - 2));
        touch(keyboard, MotionEvent.ACTION_UP, x, y);
        // Release restores the white face.
        assertEquals(before, draw(keyboard).getPixel(x, y));
    }

    @Test
    public void shortPlayStopsTheNoteAfterAShortDelay() throws Exception {
        PianoKeyBoardActivity activity = open();
        // click also drains the looper, so the check box is already updated.
        click(activity, R.id.shortPressChecked);
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.shortPressChecked)).isChecked());
        PianoKeyBoard keyboard = keyboard(activity, R.id.pianoContainer1);
        touch(keyboard, MotionEvent.ACTION_DOWN, keyboard.getWidth() / 2f, keyboard.getHeight() * 0.7f);
        // 80 ms of looper time lets the short-play delay run, which stops the note although no
        // ACTION_UP is sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(80));
        Thread.sleep(700);
        // 17640 bytes are 0.1 s of 44100 Hz 16-bit stereo: 0.1 × 44100 × 4. The 700 ms real sleep
        // gives the stopped note time to reach the file.
        assertTrue(peak(AUDIO.length() - 17640) < 50); // the last 100 ms are quiet
    }

    @Test
    public void fourModesLayOutTheirKeyboards() throws Exception {
        PianoKeyBoardActivity activity = open();
        click(activity, R.id.buttonPianoMode);
        assertTrue(shown(activity, R.id.pianoModeView));
        // Dual mode closes the mode menu and builds a second keyboard with its own instrument
        // button, while the first stays upright.
        click(activity, R.id.dualMode);
        assertFalse(shown(activity, R.id.pianoModeView));
        assertNotNull(find(activity.findViewById(R.id.pianoContainer2)));
        assertTrue(shown(activity, R.id.pianoContainer2) && shown(activity, R.id.buttonPianosType2));
        assertEquals(1f, activity.findViewById(R.id.pianoContainer1).getScaleY(), 0f);
        click(activity, R.id.buttonPianoMode, R.id.twoPlayerMode);
        // Two-player mode flips the first keyboard vertically with scaleY −1 and keeps the second
        // one.
        assertEquals(-1f, activity.findViewById(R.id.pianoContainer1).getScaleY(), 0f);
        assertTrue(shown(activity, R.id.pianoContainer2));
        click(activity, R.id.buttonPianoMode, R.id.fallPianoMode);
        assertTrue(shown(activity, R.id.bubbleView));
        // Falling mode shows the bubbles and drops the second keyboard and its button.
        assertFalse(shown(activity, R.id.pianoContainer2) || shown(activity, R.id.buttonPianosType2));
        click(activity, R.id.buttonPianoMode, R.id.singleMode);
        assertFalse(shown(activity, R.id.bubbleView) || shown(activity, R.id.pianoContainer2));
        assertTrue(((android.widget.Checkable) activity.findViewById(R.id.singleMode)).isChecked());
    }

    @Test
    public void fiveKeyLabelChoicesRelabelTheKeys() throws Exception {
        PianoKeyBoardActivity activity = open();
        PianoKeyBoard keyboard = keyboard(activity, R.id.pianoContainer1);
        assertEquals("C4", c4Label(keyboard, 0));
        int[] buttons = {R.id.d0ReKeys, R.id.numberKeys, R.id.onlyCKeys, R.id.disableKeys, R.id.c4d5Keys};
        // Expected C4 and D4 labels, index-matched to buttons. The C-only choice blanks D4, and
        // the disabled choice blanks both.
        String[] c4 = {"Do", "40", "C4", "", "C4"};
        String[] d4 = {"Re", "42", "", "", "D4"};
        for (int i = 0; i < buttons.length; i++) {
            // Every pick starts by reopening the menu, and choosing must close it again.
            click(activity, R.id.buttonKeys);
            assertTrue(shown(activity, R.id.displayKeyView));
            click(activity, buttons[i]);
            assertFalse(shown(activity, R.id.displayKeyView));
            assertEquals(c4[i], c4Label(keyboard, 0));
            assertEquals(d4[i], c4Label(keyboard, 1));
        }
    }

    @Test
    public void seekBarArrowsAndDragScrollTheKeyboard() throws Exception {
        PianoKeyBoardActivity activity = open();
        PianoKeyBoard keyboard = keyboard(activity, R.id.pianoContainer1);
        SeekBar seekBar = activity.findViewById(R.id.pianoSeekBar);
        // span is the largest scroll: the part of the piano wider than the visible layout.
        int span = keyboard.getPianoWidth() - keyboard.getLayoutWidth();
        // The keyboard opens centred: progress 50 of 100 and half the span.
        assertEquals(50, seekBar.getProgress());
        assertEquals(span / 2, keyboard.getScrollX());
        // One screen width as a percentage of the piano. With an 800 px layout over a 4000 px
        // piano the step is 20, so the right arrow moves progress to 70 and scrollX to 0.7 × span.
        int step = keyboard.getLayoutWidth() * 100 / keyboard.getPianoWidth();
        click(activity, R.id.ivRightArrow);
        assertEquals(50 + step, seekBar.getProgress());
        assertEquals((int) ((50 + step) / 100f * span), keyboard.getScrollX());
        // Two left arrows from 50 + step give 50 − step.
        click(activity, R.id.ivLeftArrow, R.id.ivLeftArrow);
        assertEquals(50 - step, seekBar.getProgress());
        // Setting the progress directly also moves the keyboard, here to its left edge.
        seekBar.setProgress(0);
        assertEquals(0, keyboard.getScrollX());
        // In move mode, dragging to three quarters of the layout width must set progress 75 and
        // scroll three quarters of the span.
        click(activity, R.id.buttonMoveKeyboard);
        touch(keyboard, MotionEvent.ACTION_DOWN, 5, 5);
        touch(keyboard, MotionEvent.ACTION_MOVE, keyboard.getLayoutWidth() * 3 / 4f, 5);
        assertEquals(75, seekBar.getProgress());
        assertEquals((int) (0.75f * span), keyboard.getScrollX());
    }

    @Test
    public void zoomWidensAndNarrowsTheKeys() throws Exception {
        PianoKeyBoardActivity activity = open();
        PianoKeyBoard keyboard = keyboard(activity, R.id.pianoContainer1);
        int width = keyboard.getPianoWidth();
        click(activity, R.id.ivZoomIn);
        assertTrue(keyboard.getPianoWidth() > width);
        // Two zoom-outs after one zoom-in must end narrower than the starting width.
        click(activity, R.id.ivZoomOut, R.id.ivZoomOut);
        assertTrue(keyboard.getPianoWidth() < width);
    }

    @Test
    public void backAsksBeforeLeavingAndYesCloses() throws Exception {
        PianoKeyBoardActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Until ads are removed, the dialog's ad container holds one view. No must leave both the
        // dialog and the screen closed to leaving, and the screen still running.
        assertEquals(1, ((ViewGroup) dialog.findViewById(R.id.adView)).getChildCount());
        dialog.findViewById(R.id.buttonNegative).performClick();
        assertFalse(dialog.isShowing() || activity.isFinishing());
        // With app_remove_ads set in the alpha_prefname preferences, reopening must give an empty
        // ad container, and Yes then finishes the screen.
        activity.getSharedPreferences("alpha_prefname", Context.MODE_PRIVATE).edit().putBoolean("app_remove_ads", true).commit();
        activity.getOnBackPressedDispatcher().onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.adView)).getChildCount());
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPermissionOffersTheAppSettings() {
        // Unlike open, nothing is granted here, so setup asks for the permissions and the answer
        // arrives while the app still lacks them.
        ActivityController<PianoKeyBoardActivity> controller = Robolectric.buildActivity(PianoKeyBoardActivity.class).setup();
        PianoKeyBoardActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
        // No keyboard is built without the permissions. A dialog offers the app's settings page
        // instead, and its positive button closes it and starts
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        assertNull(find(activity.findViewById(R.id.pianoContainer1)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonPositive).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

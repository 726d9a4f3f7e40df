/*
 * Tests the mic tab of the My creations screen. Recordings are written straight into
 * RecordsDatabaseHelper's table with a small file and a ShadowMediaPlayer entry per path. The
 * activity is opened with the mic record type, and the tests wait until the fragment has its
 * adapter. The RecyclerView is then measured and laid out by hand so rows can be read and clicked
 * by position. The tests check the list's order and filtering, playing one recording and deleting
 * selected ones. They also cover the confirm dialog, select-all and behaviour when there are no
 * recordings or a recording cannot be played.
 */
package recordings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import database.RecordsDatabaseHelper;
import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordedAudioActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Built on the application context, so it opens the same database the activity reads.
     */
    private final RecordsDatabaseHelper db = new RecordsDatabaseHelper(ctx);
    private RecordedAudioActivity activity;

    /** Saves one recording as the recorder does: its file on disk and its row. */
    private File record(String name, String type) throws IOException {
        File file = new File(ctx.getFilesDir(), name + ".m4a");
        // Three bytes give a real file to delete; playback length comes from the MediaInfo
        // registered below, not from the bytes.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ContentValues row = new ContentValues();
        row.put(db.fileNameColumn, name);
        row.put(db.filePathColumn, file.getPath());
        row.put(db.fileListColumn, "");
        row.put(db.dateTimeColumn, "2026-12-16");
        row.put(db.recordTimeColumn, "00:01");
        // The type decides which tab lists the row, so ScreenRecord rows never appear in the mic
        // list.
        row.put(db.recordTypeColumn, type);
        db.getWritableDatabase().insert(db.tableName, null, row);
        // 1000 ms is short enough for playback to finish inside the two-second idle in the first
        // test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return file;
    }

    /** Opens My creations as the piano screen does after mic recording, and waits for the list. */
    private MicRecordedFragment open() throws InterruptedException {
        // The MicRecord extra selects the mic tab, so findCurrentFragment returns a
        // MicRecordedFragment.
        Intent intent = new Intent(ctx, RecordedAudioActivity.class).putExtra("RecordType", "MicRecord");
        activity = Robolectric.buildActivity(RecordedAudioActivity.class, intent).setup().get();
        MicRecordedFragment fragment = (MicRecordedFragment) activity.findCurrentFragment();
        // recordAdapter is set only after loading, which finishes through main-looper posts; the
        // sleeps let other threads post. The wait stops after 300 rounds of about 10 ms.
        for (int i = 0; i < 300 && fragment.recordAdapter == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more pass lets the adapter's first binding run.
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private RecyclerView list() {
        RecyclerView list = activity.findViewById(R.id.micRecordedRecyclerView);
        // Measuring and laying out at 1080 by 1920 makes the list bind a child per visible row, so
        // getChildAt sees them. The rows here all fit, and calling it again after a change rebinds
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAudioName)).getText().toString());
        }
        return names;
    }

    /**
     * Child index equals adapter position only while every row fits on screen, as it does with
     * these few rows.
     */
    private View row(int i) {
        return list().getChildAt(i);
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs posted work before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private List<String> storedNames() {
        List<String> names = new ArrayList<>();
        // Ordered by the id column, i.e. insertion order, whatever order the list shows.
        try (Cursor cursor = db.getReadableDatabase().query(db.tableName, new String[] {db.fileNameColumn}, null, null, null, null, db.idColumn)) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        return names;
    }

    @Test
    public void listsPlaysAndDeletesSelectedRecordings() throws Exception {
        File first = record("a", "MicRecord");
        File second = record("b", "MicRecord");
        File third = record("c", "MicRecord");
        record("screen", "ScreenRecord");
        MicRecordedFragment fragment = open();
        // Inserted a, b, c but shown newest first, and the ScreenRecord row is left out.
        assertEquals(List.of("c", "b", "a"), names());

        // Row 1 is "b"; its own play button starts playback.
        ImageView play = row(1).findViewById(R.id.buttonPlayPause);
        play.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause_filled_2, icon(play));
        // Two seconds passes the 1000 ms duration, so the fragment drops its player and resets the
        // row icon.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(fragment.mediaPlayer);
        assertEquals(R.drawable.ic_play_filled_2, icon(play));

        // Tapping rows 0 and 2 selects "c" and "a".
        row(0).performClick();
        row(2).performClick();
        click(R.id.buttonDelete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonPositive).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Only the selected mic rows go, and the ScreenRecord row stays because the mic tab never
        // lists it.
        assertEquals(List.of("b", "screen"), storedNames());
        assertFalse(first.exists() || third.exists());
        assertTrue(second.exists());
        assertEquals(List.of("b"), names());
        assertEquals(0, fragment.recordAdapter.selectedRecords.size());
        // The empty text stays hidden because "b" remains.
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void selectAllTogglesAndTabChangeOrCancelKeepsRecords() throws Exception {
        record("a", "MicRecord");
        record("b", "MicRecord");
        MicRecordedFragment fragment = open();
        ImageView select = activity.findViewById(R.id.buttonSelect);
        // The first tap selects both rows and the second clears them; list() in between rebinds
        // rows to the new state.
        click(R.id.buttonSelect);
        list();
        assertEquals(2, fragment.recordAdapter.selectedRecords.size());
        assertEquals(R.drawable.ic_check_box_select, icon(select));
        click(R.id.buttonSelect);
        list();
        assertEquals(0, fragment.recordAdapter.selectedRecords.size());
        assertEquals(R.drawable.ic_check_box_disable, icon(select));

        row(0).performClick();
        click(R.id.buttonDelete);
        // The negative button closes the dialog and leaves every row in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonNegative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("a", "b"), storedNames());

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Screen Recordings", tabs.getTabAt(1).getText().toString());
        // Switching tabs clears the mic fragment's selection.
        tabs.getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, fragment.recordAdapter.selectedRecords.size());
    }

    @Test
    public void noRecordingsShowsEmptyTextAndDeleteAsksNothing() throws Exception {
        record("screen", "ScreenRecord");
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
        click(R.id.buttonDelete);
        // With no mic rows, delete shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        click(R.id.buttonBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unplayableRecordingReportsAndShowsPlay() throws Exception {
        File broken = record("a", "MicRecord");
        // The shadow player fails with this IOException for that path, so the fragment must report
        // it, keep mediaPlayer null and show play.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken.getPath()), new IOException("broken"));
        MicRecordedFragment fragment = open();
        ImageView play = row(0).findViewById(R.id.buttonPlayPause);
        play.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(fragment.mediaPlayer);
        assertEquals(R.drawable.ic_play_filled_2, icon(play));
        assertEquals(ctx.getString(R.string.creations_play_error), ShadowToast.getTextOfLatestToast());
    }
}

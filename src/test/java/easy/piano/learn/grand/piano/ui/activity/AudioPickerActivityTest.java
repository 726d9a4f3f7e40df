/*
 * Checks the audio picker against a fake media store. An in-memory ContentProvider registered
 * under the MediaStore authority holds the audio table, and addSongs fills it before every test
 * with WAV files written to the app's Music folder, plus one row whose file never exists. openList
 * waits for the list to fill and text reads a row's cells. The tests then tap a row or the back
 * button and inspect the result that Robolectric's shadow records. Whether an interstitial is
 * loaded decides whether a tap finishes the screen at once or only after the main looper runs.
 */
package easy.piano.learn.grand.piano.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import easy.piano.learn.grand.piano.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPickerActivityTest {

    /** The media store's audio table, as the picker queries it. */
    public static class MediaProvider extends ContentProvider {
        /**
         * In-memory database made in onCreate. Each setupContentProvider call builds a new
         * provider, so rows never carry over between tests.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, duration INTEGER, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI and passes the picker's projection, filter and sort order straight
            // to SQLite, so the picker's own query decides which rows come back and in what order.
            return db.query("audio", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private File music;

    @Before
    public void addSongs() throws IOException {
        // Must run before any row is inserted: it binds the authority that
        // MediaStore.Audio.Media.getContentUri resolves to, so addRow's inserts land in the fake
        // table.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        music = context.getExternalFilesDir("Music");
        // Dates are the sort keys: b (300), empty (250), c (200), a (100). gone.wav at 400 is the
        // newest but has no file on disk, and empty.wav has zero bytes, so the list is expected to
        // show only b, c and a.
        song("a.wav", 2, 100);
        song("b.wav", 200, 300);
        song("c.wav", 1, 200);
        song("empty.wav", -1, 250);
        addRow(new File(music, "gone.wav"), 4000, 1000, 400);
    }

    /** A WAV file of 8 kHz 8-bit mono silence (seconds < 0: an empty file) and its media row. */
    private void song(String name, int seconds, long dateAdded) throws IOException {
        File file = new File(music, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (seconds >= 0) {
                // Mono 8-bit audio takes 8000 one-byte samples per second, so two seconds is 16000
                // data bytes.
                int data = 8000 * seconds;
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                // A standard 44-byte PCM WAV header. The RIFF size counts the 36 header bytes
                // after the first 8 plus the data. Then comes a 16-byte fmt chunk: PCM format 1,
                // one channel, 8000 Hz, 8000 bytes per second, one-byte frames of 8 bits. Last is
                // the data chunk length.
                header.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16)
                        .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                        .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(data);
                out.write(header.array());
                out.write(new byte[data]);
            }
        }
        // The size is read back from disk, so the size column matches the real file: a.wav is 44 +
        // 16000 = 16044 bytes, shown as 15.67 KB. A negative length gives a zero-byte file with
        // duration 0.
        addRow(file, Math.max(seconds, 0) * 1000L, file.length(), dateAdded);
    }

    private void addRow(File file, long duration, long size, long dateAdded) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("duration", duration);
        row.put("_size", size);
        row.put("date_added", dateAdded);
        context.getContentResolver().insert(MediaStore.Audio.Media.getContentUri("external"), row);
    }

    private static RecyclerView openList(AudioPickerActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.musicListRecyclerView);
        // The adapter fills after background work, so this alternates real sleeps with draining
        // the main looper, up to 500 rounds of 10 ms. If nothing arrives, the list is returned
        // empty and the count assertion fails.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNewestFirstAndReturnsTappedPathThroughTheInterstitial() throws Exception {
        AudioPickerActivity activity = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        RecyclerView list = openList(activity);

        // Sizes divide by 1024: c.wav is 8044 bytes, or 7.86 KB; b.wav is 1600044 bytes, or 1.53
        // MB, and its 200 seconds show as 03:20.
        assertEquals(3, list.getAdapter().getItemCount());
        String[][] rows = {{"b.wav", "03:20", "1.53 MB"}, {"c.wav", "00:01", "7.86 KB"}, {"a.wav", "00:02", "15.67 KB"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows[i][0], text(list, i, R.id.tvMusicName));
            assertEquals(rows[i][1], text(list, i, R.id.tvMusicDuration));
            assertEquals(rows[i][2], text(list, i, R.id.tvMusicSize));
            View divider = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.view);
            // Only the last row hides its divider.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, divider.getVisibility());
        }

        // With the default network state an interstitial is loaded. The click records RESULT_OK
        // and the path at once, but the screen finishes only once the main looper runs what the
        // click posted.
        assertTrue(activity.interstitialAd != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new File(music, "c.wav").getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("FilePathFromGallery"));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAnInterstitialTappingARowFinishesAtOnce() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, interstitialAd stays null, and the tap must then finish the
        // activity within the click itself.
        shadowOf(cm).setActiveNetworkInfo(null);
        AudioPickerActivity activity = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        RecyclerView list = openList(activity);

        assertNull(activity.interstitialAd);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(new File(music, "b.wav").getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("FilePathFromGallery"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonClosesWithoutAResult() {
        AudioPickerActivity activity = Robolectric.buildActivity(AudioPickerActivity.class).setup().get();
        // Back sets no result, so the shadow reports RESULT_CANCELED, the activity default.
        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}

/*
 * Plays a song picked through the audio picker and checks each player state and icon. The test
 * writes a WAV file, adds its media-store row and registers its length with ShadowMediaPlayer. It
 * then opens the piano screen, hands it the picker's result by hand and toggles play and pause.
 * Every MediaPlayer the app creates is collected in players, so players.get(n) is the n-th player.
 * The assertions rely on each pause or stop ending a player and each play creating a new one. Time
 * moves only through idle and idleFor on the paused main looper.
 */
package easy.piano.learn.grand.piano.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import easy.piano.learn.grand.piano.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

/** A song picked from the piano screen through the picker: its name shows, it plays, pauses, ends, stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h400dp-land")
public class SongPlaybackTest {

    /**
     * Each round runs the main looper's queued work, then sleeps 20 ms so background threads can
     * post results that the next round runs.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Compares drawables by the resource id the shadow records at creation, so asserts can name
     * R.drawable ids.
     */
    private static int icon(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.buttonPlayPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickedSongShowsPlaysTogglesEndsAndStopsWithTheScreen() throws Exception {
        // One second of 8 kHz 8-bit mono silence on disk, its media-store row, and what the player knows of it.
        Robolectric.setupContentProvider(AudioPickerActivityTest.MediaProvider.class, MediaStore.AUTHORITY);
        // A 44-byte RIFF/WAVE header followed by 8000 data bytes. At 8000 one-byte samples a
        // second, that is the 1000 ms that the media row and MediaInfo below state.
        File song = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Music"), "song.wav");
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".getBytes())
                    .putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                    .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000).array());
        }
        ContentValues row = new ContentValues();
        row.put("_data", song.getAbsolutePath());
        row.put("duration", 1000);
        row.put("_size", song.length());
        row.put("date_added", 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.getContentUri("external"), row);
        // Registers the path with a 1000 ms duration, so the shadow player can prepare it and
        // completes it once that much time has passed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The listener runs once for every MediaPlayer the app creates, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // Registers 500 × 256 blocks total, free and available for the data directory, so code
        // reading StatFs there sees room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 500 * 256, 500 * 256, 500 * 256);
        // The piano screen is given these permissions up front, so no permission request
        // interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<PianoKeyBoardActivity> piano = Robolectric.buildActivity(PianoKeyBoardActivity.class).setup();
        // Polls until the keyboard container has children; the 500 rounds of about 20 ms cap the
        // wait near 10 seconds.
        for (int i = 0; i < 500 && ((ViewGroup) piano.get().findViewById(R.id.pianoContainer1)).getChildCount() == 0; i++) idle(1);

        // Tap the song name: the picker opens; tap its row; the piano screen comes back with the result.
        piano.get().findViewById(R.id.buttonDefaultSong).performClick();
        // Only the intent is kept, since it is both used to build the picker and passed back with
        // the result.
        Intent pickerIntent = shadowOf(piano.get()).getNextStartedActivityForResult().intent;
        assertEquals(AudioPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        // Stopping the piano screen here mirrors the picker covering it.
        piano.pause().stop();
        AudioPickerActivity picker = Robolectric.buildActivity(AudioPickerActivity.class, pickerIntent).setup().get();
        RecyclerView list = picker.findViewById(R.id.musicListRecyclerView);
        // The picker's list fills only after its media query completes, so this polls as the piano
        // loop did.
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() == 0; i++) idle(1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the piano screen as onActivityResult
        // would.
        shadowOf(piano.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Restart and resume run the piano screen's return path, which starts the picked song.
        piano.restart().resume();
        idle(1);

        assertEquals("song.wav", ((TextView) piano.get().findViewById(R.id.buttonDefaultSong)).getText().toString());
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(R.drawable.ic_pause_filled, icon(piano.get()));

        // Play/pause toggles it.
        piano.get().findViewById(R.id.buttonPlayPause).performClick();
        // After the pause tap the first player is in END, meaning it was released rather than
        // paused; resuming creates players.get(1).
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.drawable.ic_play_filled, icon(piano.get()));
        piano.get().findViewById(R.id.buttonPlayPause).performClick();
        idle(1);
        assertTrue(players.get(1).isPlaying());
        assertEquals(R.drawable.ic_pause_filled, icon(piano.get()));

        // At its end it stops and shows play again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        assertEquals(R.drawable.ic_play_filled, icon(piano.get()));

        // Stopping the screen stops a playing song.
        piano.get().findViewById(R.id.buttonPlayPause).performClick();
        idle(1);
        assertTrue(players.get(2).isPlaying());
        // Stopping the screen ends the third player while it is still playing.
        piano.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }
}

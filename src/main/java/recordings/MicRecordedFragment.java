/*
 * Fragment for microphone recordings, built on BindingFragment with the mic binding inflater. It
 * owns a coroutine scope, starts view setup on it from initViews and cancels it in onDestroy. A
 * MediaPlayer field holds whatever recording is playing, and releasePlayer tears it down. onPause
 * calls releasePlayer when playback is active and then refreshes the adapter.
 */
package recordings;

import android.media.MediaPlayer;
import android.widget.Toast;

import app.library.RecordAdapter;

import easy.piano.learn.grand.piano.R;


import easy.piano.learn.grand.piano.base.BindingFragment;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;


import kotlinx.coroutines.CoroutineScopeKt;

public final class MicRecordedFragment extends BindingFragment {
    public MediaPlayer mediaPlayer;
    public final CoroutineScope scope;
    public RecordAdapter recordAdapter;
    public static final int ZERO = 0;

    public MicRecordedFragment() {
        super(MicRecordedBindingInflater.H);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        // Work launched in scope runs on Dispatchers.IO. The Dispatchers.Main local above is never
        // used.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public final void onPause() {
        boolean playing;
        super.onPause();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // A null player counts as not playing, so pausing with nothing loaded leaves the player
        // and adapter untouched.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            playing = false;
        } else {
            playing = true;
        }
        if (playing) {
            releasePlayer();
            RecordAdapter recordAdapter = this.recordAdapter;
            if (recordAdapter != null) {
                // Forces every row to rebind now that the player is gone.
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void initViews() {
        InitViewsCoroutine initViewsCoroutine = new InitViewsCoroutine(this, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, initViewsCoroutine);
    }

    public final void releasePlayer() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            // Stop comes before release, and the field is cleared afterwards so later calls and
            // isPlaying checks see no player.
            mediaPlayer.stop();
        }
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.mediaPlayer = null;
    }

    /** Tells the user that the picked recording cannot be played. */
    public final void onPlaybackError() {
        Toast.makeText(requireContext(), R.string.creations_play_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onDestroy() {
        // Cancelling before the superclass teardown cancels any coroutine still running on this
        // scope, including the one started by initViews.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
}

/*
 * Runs when a recording finishes playing: it releases the fragment's player, switches the
 * remembered play/pause image back to the play icon and sets the image's tag to the tagPause
 * string.
 */
package recordings;

import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MicRecordedFragment owner;
    public final AppCompatImageView playPauseView;

    public PlaybackCompletionListener(MicRecordedFragment micRecordedFragment, AppCompatImageView appCompatImageView) {
        this.owner = micRecordedFragment;
        this.playPauseView = appCompatImageView;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MicRecordedFragment owner = this.owner;
        // Fails at once if the fragment or the image view was never supplied.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        AppCompatImageView playPauseView = this.playPauseView;
        Intrinsics.checkNotNullParameter(playPauseView, "$lastPlayPause");
        int i = MicRecordedFragment.ZERO;
        owner.releasePlayer();
        playPauseView.setImageResource(R.drawable.ic_play_filled_2);
        playPauseView.setTag(playPauseView.getResources().getString(R.string.tagPause));
    }
}

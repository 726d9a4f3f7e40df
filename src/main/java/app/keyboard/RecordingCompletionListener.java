/*
 * Tells the piano activity that MediaPlayer playback has ended by calling onPlaybackCompleted. The
 * finished player passed in is ignored, so the activity must know which playback ended.
 */
package app.keyboard;

import android.media.MediaPlayer;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class RecordingCompletionListener implements MediaPlayer.OnCompletionListener {

    public final PianoKeyBoardActivity activity;

    public RecordingCompletionListener(PianoKeyBoardActivity pianoKeyBoardActivity) {
        this.activity = pianoKeyBoardActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int i = PianoKeyBoardActivity.initialValue;
        this.activity.onPlaybackCompleted();
    }
}

/*
 * Starts playback of the MediaPlayer captured at construction once asynchronous preparation
 * finishes, so it pairs with prepareAsync. Both type values start the same stored player.
 */
package app.keyboard;

import android.media.MediaPlayer;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int type;

    public final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer mediaPlayer, int type) {
        this.type = type;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (type) {
            case 0: {
                int i = PianoKeyBoardActivity.initialValue;
                // The stored player is started, not the mediaPlayer argument; when the listener is
                // registered on that same player, as the audio playback code does with type 1,
                // they are one object.
                this.player.start();
                return;
            }
            default:
                this.player.start();
                return;
        }
    }
}

/*
 * Either wires the two buttons of a delete confirmation dialog, or plays a recorded file through
 * the fragment's single MediaPlayer slot. Playback first tears down whatever player the fragment
 * holds. It then builds, configures and asynchronously prepares a new one, which
 * PlayerPreparedListener starts and PlaybackCompletionListener follows to its end. On an empty
 * path or any setup failure, the play/pause icon is set back to the play drawable.
 */
package app.keyboard;

import android.app.Dialog;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.ui.binding.DialogDeleteBinding;
import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import recordings.MicRecordedFragment;
import recordings.PlaybackCompletionListener;

/**
 * Two-argument callback with two roles. Type 0 wires a delete dialog, with p0 the binding and p1
 * the dialog. Any other type plays a file, with p0 the path and p1 the play/pause icon. The dialog
 * role casts host to RecordedAudioActivity.
 */
public final class RecordedAudioDialogListener extends Lambda implements Function2 {

    public final int type;

    public final Fragment fragment;

    public final Object host;

    public RecordedAudioDialogListener(Fragment fragment, Object host, int type) {
        super(2);
        this.type = type;
        this.fragment = fragment;
        this.host = host;
    }

    /**
     * invoke calls this only when type is 0, so the default branch runs only through a direct
     * call; the two branches differ only in the type handed to both listeners.
     */
    public final void bindDialog(DialogDeleteBinding binding, Dialog dialog) {
        switch (type) {
            case 0: {
                DismissClickListener cancelListener = new DismissClickListener(dialog, 0);
                binding.buttonNegative.setOnClickListener(cancelListener);
                // host must be a RecordedAudioActivity, otherwise this cast throws
                // ClassCastException.
                RecordedAudioActivity activity = (RecordedAudioActivity) host;
                DeleteSelectedClickListener confirmListener = new DeleteSelectedClickListener(fragment, activity, dialog, 0);
                binding.buttonPositive.setOnClickListener(confirmListener);
                return;
            }
            default: {
                DismissClickListener cancelListener = new DismissClickListener(dialog, 1);
                binding.buttonNegative.setOnClickListener(cancelListener);
                RecordedAudioActivity activity = (RecordedAudioActivity) host;
                DeleteSelectedClickListener confirmListener = new DeleteSelectedClickListener(fragment, activity, dialog, 1);
                binding.buttonPositive.setOnClickListener(confirmListener);
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                bindDialog((DialogDeleteBinding) p0, (Dialog) p1);
                return unit;
            default: {
                String data = (String) p0;
                AppCompatImageView lastPlayPause = (AppCompatImageView) p1;
                // fragment must be a MicRecordedFragment in the playback role, because the player
                // slot and error hook live there.
                MicRecordedFragment micFragment = (MicRecordedFragment) fragment;
                MediaPlayer current = micFragment.mediaPlayer;
                // reset then release frees the previous player before a new one is made, so at
                // most one player is held; clearing the field means a failed setup below leaves it
                // null.
                if (current != null) {
                    current.reset();
                    current.release();
                    micFragment.mediaPlayer = null;
                }
                // p0 must be non-null; an empty path skips setup and goes straight to restoring
                // the play icon.
                if (data.length() != 0) {
                    // any failure while setting up the player falls through to the error handler
                    boolean failed;
                    MediaPlayer created = null;
                    try {
                        MediaPlayer player = new MediaPlayer();
                        // created is kept outside the try so the catch can release a player whose
                        // setup threw partway.
                        created = player;
                        player.setDataSource(data);
                        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(2)
                                .build());
                        player.setOnCompletionListener(new PlaybackCompletionListener(micFragment, lastPlayPause));
                        player.setOnPreparedListener(new PlayerPreparedListener(player, 1));
                        // prepareAsync returns at once and playback begins in
                        // PlayerPreparedListener; the field is assigned only after this call, so
                        // it never points at a player whose setup threw.
                        player.prepareAsync();
                        micFragment.mediaPlayer = player;
                        failed = false;
                    } catch (Throwable e) {
                        failed = true;
                        // The player that failed to set up is released, as the field never holds it.
                        if (created != null) {
                            created.release();
                        }
                    }
                    if (!failed) {
                        return unit;
                    }
                    // After a failure the fragment's error hook runs, and then the icon is reset
                    // below like the empty-path case.
                    micFragment.onPlaybackError();
                }
                // Successful setup has already returned, so the icon changes only on the empty or
                // failed paths.
                lastPlayPause.setImageResource(R.drawable.ic_play_filled_2);
                return unit;
            }
        }
    }
}

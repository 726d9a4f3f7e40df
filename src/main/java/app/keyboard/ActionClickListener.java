/*
 * Handles clicks in two roles chosen by kind. Kinds 0 and 1 pass the IntRef, the
 * PianoKeyBoardActivity and the ProgressPlayerBinding to the activity's left and right scroll
 * helpers, and any other kind toggles playback of one record row. The Object fields hold different
 * types for each kind, so each kind needs matching arguments or the casts in onClick throw
 * ClassCastException. For playback, RecordAdapter.playIcon carries the last pressed icon from one
 * click to the next.
 */
package app.keyboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.library.RecordAdapter;
import app.library.RecordHolder;
import app.ui.binding.ProgressPlayerBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.model.RecordData;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final Object host;
    public final Object binding;
    public final Object owner;
    public final int kind;

    /**
     * The argument order differs from the field order: owner and host come first, and payload is
     * stored in binding.
     */
    public ActionClickListener(Object owner, Object host, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
        this.binding = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object binding = this.binding;
        Object host = this.host;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PianoKeyBoardActivity.scrollKeyBoardLeft((Ref.IntRef) owner, (PianoKeyBoardActivity) host, (ProgressPlayerBinding) binding);
                break;
            case 1:
                PianoKeyBoardActivity.scrollKeyBoardRight((Ref.IntRef) owner, (PianoKeyBoardActivity) host, (ProgressPlayerBinding) binding);
                break;
            default:
                RecordAdapter recordAdapter = (RecordAdapter) owner;
                RecordHolder recordHolder = (RecordHolder) host;
                RecordData recordData = (RecordData) binding;
                Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(recordHolder, "$this_with");
                // Resets the icon remembered from the previous click. This may be this same row's
                // icon, in which case the next step turns it back to the pause image at once.
                AppCompatImageView previousIcon = recordAdapter.playIcon;
                if (previousIcon != null) {
                    previousIcon.setImageResource(R.drawable.ic_play_filled_2);
                }
                ProgressPlayerBinding progressPlayerBinding = recordHolder.binding;
                progressPlayerBinding.imageTwo.setImageResource(R.drawable.ic_pause_filled_2);
                AppCompatImageView playPause = progressPlayerBinding.imageTwo;
                String filePath;
                // The tag decides the branch, not the image. Example: an icon whose tag is not the
                // tagPause string takes the else branch, gets tagPause and passes an empty path.
                // The next click on it matches tagPause, switches the tag to tagPlay and passes
                // the record's file path.
                if (Intrinsics.areEqual(playPause.getTag(), recordAdapter.activity.getResources().getString(R.string.tagPause))) {
                    playPause.setTag(recordAdapter.activity.getResources().getString(R.string.tagPlay));
                    filePath = recordData.getFilePath();
                } else {
                    playPause.setTag(recordAdapter.activity.getResources().getString(R.string.tagPause));
                    playPause.setImageResource(R.drawable.ic_pause_filled_2);
                    filePath = "";
                }
                recordAdapter.playRecording.invoke(filePath, playPause);
                // Stored after playRecording runs, so the next click on any row resets this icon
                // first.
                recordAdapter.playIcon = playPause;
                break;
        }
    }
}

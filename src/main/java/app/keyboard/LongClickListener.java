/*
 * Reads a static field of RecordedAudioActivity and returns true, which marks the long click as
 * consumed.
 */
package app.keyboard;

import android.view.View;

import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

public final class LongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = RecordedAudioActivity.initialValue;
        return true;
    }
}

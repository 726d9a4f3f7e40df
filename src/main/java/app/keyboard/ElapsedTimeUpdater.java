/*
 * Each run works out the elapsed time from the stored start time, so a late run still shows the
 * right value. The text goes to the binding's titleText through the minuteSecFormat resource.
 * Stopping depends on the activity's timer handler being null, because a non-null handler always
 * gets the next post.
 */
package app.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.SystemClock;

import app.ui.binding.PianoLessonBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the recording time on the record button, then reposts itself while the activity has a
 * timer handler.
 */
public final class ElapsedTimeUpdater implements Runnable {

    public final PianoKeyBoardActivity activity;

    public ElapsedTimeUpdater(PianoKeyBoardActivity pianoKeyBoardActivity) {
        this.activity = pianoKeyBoardActivity;
    }

    @Override
    public final void run() {
        Object[] formatArgs = new Object[2];
        long elapsedMillis = SystemClock.elapsedRealtime() - PianoKeyBoardActivity.getRecordingStartTime(this.activity);
        PianoLessonBinding binding = (PianoLessonBinding) this.activity.getBinding();
        Context baseActivity = this.activity.getBaseActivity();
        // Integer division drops partial seconds. For example, 125400 ms gives 125 s, which is 2
        // minutes and 5 seconds.
        int totalSeconds = (int) (elapsedMillis / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        Resources resources = baseActivity.getResources();
        formatArgs[0] = minutes;
        formatArgs[1] = seconds;
        String string = resources.getString(R.string.minuteSecFormat, formatArgs);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        binding.titleText.setText(string);
        Handler handler = PianoKeyBoardActivity.getTimerHandler(this.activity);
        // A null handler ends the chain, but this run has still updated the text.
        if (handler != null) {
            handler.postDelayed(this, PianoKeyBoardActivity.getTimerInterval(this.activity));
        }
    }
}

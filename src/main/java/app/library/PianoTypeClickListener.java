/*
 * Handles a tap on one piano type row. An existing type is reported to the adapter's listener by
 * position. Otherwise the row switches to its downloading look and a DelayedTask for that adapter
 * and position is posted.
 */
package app.library;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.piano.learn.grand.piano.model.PianoType;

import tasks.DelayedTask;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

import app.ui.binding.ProgressPlayerBinding;

public final class PianoTypeClickListener implements View.OnClickListener {
    public final PianoType type;
    public final PianoTypeHolder holder;
    public final PianoTypeAdapter adapter;
    public final int position;

    public PianoTypeClickListener(PianoType pianoType, PianoTypeHolder pianoTypeHolder, PianoTypeAdapter pianoTypeAdapter, int position) {
        this.type = pianoType;
        this.holder = pianoTypeHolder;
        this.adapter = pianoTypeAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        PianoTypeHolder pianoTypeHolder = this.holder;
        Intrinsics.checkNotNullParameter(pianoTypeHolder, "$this_with$1");
        PianoTypeAdapter pianoTypeAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(pianoTypeAdapter, "this$0");
        PianoType pianoType = this.type;
        boolean exits = pianoType.isExits();
        int position = this.position;
        // The branch depends only on isExits, so taps while isDownloading is already true also
        // take it and post another task.
        if (!exits) {
            // Setting the flag on the model keeps the spinner visible if the row is rebound before
            // the task runs, because onBindViewHolder reads it.
            pianoType.setDownloading(true);
            ProgressPlayerBinding binding = pianoTypeHolder.binding;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) binding.panel;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewUtils.setVisible(progressBar, true);
            AppCompatImageView ivDownLoad = binding.imageTwo;
            Intrinsics.checkNotNullExpressionValue(ivDownLoad, "ivDownLoad");
            ViewUtils.setVisible(ivDownLoad, false);
            // The Handler uses the activity's main looper, so the task runs on the UI thread about
            // 500 ms after the tap.
            new Handler(pianoTypeAdapter.context.getMainLooper()).postDelayed(new DelayedTask(pianoTypeAdapter, position, 2), 500L);
        } else {
            pianoTypeAdapter.listener.onResult(position);
        }
    }
}

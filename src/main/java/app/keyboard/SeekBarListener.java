/*
 * Scrolls the keyboard held in the binding's panel to the seek bar's progress on every change,
 * whether the change comes from the user or from code. The panel is cast to PianoKeyBoard. The
 * start and stop of touch tracking are ignored.
 */
package app.keyboard;

import android.widget.SeekBar;

import app.ui.binding.ProgressPlayerBinding;

import easy.piano.learn.grand.piano.piano.PianoKeyBoard;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ProgressPlayerBinding binding;

    public SeekBarListener(ProgressPlayerBinding progressPlayerBinding) {
        this.binding = progressPlayerBinding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ((PianoKeyBoard) this.binding.panel).scrollToProgress(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}

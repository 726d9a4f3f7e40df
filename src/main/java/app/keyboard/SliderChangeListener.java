/*
 * Forwards each slider value change to PianoKeyBoardActivity.onSliderValueChanged. It passes the
 * binding, the activity, the slider given at construction and the slider that fired, along with
 * the new value. The fromUser flag is not passed on, so changes made in code are handled the same
 * as user drags.
 */
package app.keyboard;

import com.google.android.material.slider.Slider;

import app.ui.binding.KeysPanelBinding;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class SliderChangeListener implements Slider.OnChangeListener {

    public final KeysPanelBinding binding;
    public final Slider slider;
    public final PianoKeyBoardActivity activity;

    public SliderChangeListener(KeysPanelBinding keysPanelBinding, PianoKeyBoardActivity pianoKeyBoardActivity, Slider slider) {
        this.binding = keysPanelBinding;
        this.activity = pianoKeyBoardActivity;
        this.slider = slider;
    }

    @Override
    public final void onValueChange(Slider source, float f, boolean fromUser) {
        Slider slider = (Slider) source;
        PianoKeyBoardActivity pianoKeyBoardActivity = this.activity;
        PianoKeyBoardActivity.onSliderValueChanged(this.binding, pianoKeyBoardActivity, this.slider, slider, f);
    }
}

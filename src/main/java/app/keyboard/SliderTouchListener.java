/*
 * Sends slider value changes to one of two activity handlers chosen by kind. Kind 0 goes to
 * onMetronomeBeatsChanged, and any other value goes to onSubdivisionsChanged. Both handlers
 * receive the binding, the activity, the slider that fired and the new value; fromUser is not
 * passed on.
 */
package app.keyboard;

import com.google.android.material.slider.Slider;

import app.ui.binding.KeysPanelBinding;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class SliderTouchListener implements Slider.OnChangeListener {
    public final int kind;
    public final KeysPanelBinding binding;
    public final PianoKeyBoardActivity activity;

    /**
     * kind is fixed at construction, so each instance always calls the same handler.
     */
    public SliderTouchListener(KeysPanelBinding keysPanelBinding, PianoKeyBoardActivity pianoKeyBoardActivity, int kind) {
        this.kind = kind;
        this.binding = keysPanelBinding;
        this.activity = pianoKeyBoardActivity;
    }

    @Override
    public final void onValueChange(Slider source, float f, boolean fromUser) {
        int kind = this.kind;
        KeysPanelBinding binding = this.binding;
        PianoKeyBoardActivity pianoKeyBoardActivity = this.activity;
        // The inner switch tests the same kind as the outer one. The outer switch only decides
        // which local slider variable is used, and the handler is still chosen by kind alone.
        switch (kind) {
            case 0:
                Slider slider = (Slider) source;

                switch (kind) {
                    case 0:
                        PianoKeyBoardActivity.onMetronomeBeatsChanged(binding, pianoKeyBoardActivity, slider, f);
                        break;
                    default:
                        PianoKeyBoardActivity.onSubdivisionsChanged(binding, pianoKeyBoardActivity, slider, f);
                        break;

                }
                return;
            default:
                Slider slider2 = (Slider) source;

                switch (kind) {
                    case 0:
                        PianoKeyBoardActivity.onMetronomeBeatsChanged(binding, pianoKeyBoardActivity, slider2, f);
                        return;
                    default:
                        PianoKeyBoardActivity.onSubdivisionsChanged(binding, pianoKeyBoardActivity, slider2, f);
                        return;

                }
        }
    }
}

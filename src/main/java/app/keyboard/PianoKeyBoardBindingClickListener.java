/*
 * Routes a click from the toggle container to a static handler on PianoKeyBoardActivity, passing
 * along the binding and activity captured at construction. One class serves five buttons: types 0
 * to 3 pick specific handlers, and any other value falls through to the piano voice handler.
 */
package app.keyboard;

import android.view.View;

import app.ui.binding.ToggleContainerBinding;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class PianoKeyBoardBindingClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; any value other than 0 to 3, negatives included, lands in the default
     * branch.
     */
    public final int type;

    public final ToggleContainerBinding binding;

    public final PianoKeyBoardActivity activity;

    public PianoKeyBoardBindingClickListener(ToggleContainerBinding toggleContainerBinding, PianoKeyBoardActivity pianoKeyBoardActivity, int type) {
        this.type = type;
        this.binding = toggleContainerBinding;
        this.activity = pianoKeyBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler gets the same binding and activity pair, so the handlers, not this
        // listener, decide which views change.
        switch (type) {
            case 0:
                PianoKeyBoardActivity.onOnlyCClick(this.binding, this.activity);
                return;
            case 1:
                PianoKeyBoardActivity.onNumberKeyClick(this.binding, this.activity);
                return;
            case 2:
                PianoKeyBoardActivity.onAllKeysClick(this.binding, this.activity);
                return;
            case 3:
                PianoKeyBoardActivity.onNoLabelsClick(this.binding, this.activity);
                return;
            default:
                PianoKeyBoardActivity.onPianoVoiceClick(this.binding, this.activity);
                return;
        }
    }
}

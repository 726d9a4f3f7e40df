/*
 * Routes a click on the toggle card to one of four static PianoKeyBoardActivity handlers, passing
 * the ToggleCardBinding and activity captured at construction. Type 0 selects fall piano, 1 two
 * player and 2 single row, and 3 or any other value selects dual row.
 */
package app.keyboard;

import android.view.View;

import app.ui.binding.ToggleCardBinding;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

public final class PianoKeyBoardDialogClickListener implements View.OnClickListener {

    public final int type;

    public final ToggleCardBinding binding;

    public final PianoKeyBoardActivity activity;

    public PianoKeyBoardDialogClickListener(ToggleCardBinding toggleCardBinding, PianoKeyBoardActivity pianoKeyBoardActivity, int type) {
        this.type = type;
        this.binding = toggleCardBinding;
        this.activity = pianoKeyBoardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                PianoKeyBoardActivity.onFallPianoClick(this.binding, this.activity);
                return;
            case 1:
                PianoKeyBoardActivity.onTwoPlayerClick(this.binding, this.activity);
                return;
            case 2:
                PianoKeyBoardActivity.onSingleRowClick(this.binding, this.activity);
                return;
            // Type 3 and every unlisted value share this dual row branch.
            default:
                PianoKeyBoardActivity.onDualRowClick(this.binding, this.activity);
                return;
        }
    }
}

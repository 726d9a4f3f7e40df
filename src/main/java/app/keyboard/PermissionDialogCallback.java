/*
 * Runs once the permission dialog's content exists and attaches both button handlers to it. The
 * binding arrives as Object and is cast to DialogDeleteBinding, so this callback fits only
 * bindings of that type, such as those built by PermissionDialogInflater.
 */
package app.keyboard;

import android.app.Dialog;

import app.ui.binding.DialogDeleteBinding;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wires the permission dialog's buttons once its content is set: the positive button opens the
 * app's settings page (DialogClickListener kind 1), the negative one only closes the dialog.
 */
public final class PermissionDialogCallback implements Function2<Object, Dialog, Unit> {
    public final int kind;
    public final PianoKeyBoardActivity activity;

    public PermissionDialogCallback(int kind, PianoKeyBoardActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object binding, Dialog dialog) {
        // A binding of any other type makes this cast throw ClassCastException.
        DialogDeleteBinding dialogBinding = (DialogDeleteBinding) binding;
        dialogBinding.buttonPositive.setOnClickListener(new DialogClickListener(this.activity, dialog));
        // kind is passed to DismissClickListener unchanged; no method in this class reads it
        // itself.
        dialogBinding.buttonNegative.setOnClickListener(new DismissClickListener(dialog, this.kind));
        return Unit.INSTANCE;
    }
}

/*
 * A singleton Kotlin function reference that turns a LayoutInflater into a DialogDeleteBinding by
 * delegating to DialogDeleteBinding.inflate. RecordedAudioClickListener uses it as the binding
 * factory for the delete confirmation dialog.
 */
package app.keyboard;

import android.view.LayoutInflater;

import app.ui.binding.DialogDeleteBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DeleteDialogBindingInflater inflater = new DeleteDialogBindingInflater();

    public DeleteDialogBindingInflater() {
        super(1, DialogDeleteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/DialogDeleteBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        // A null inflater throws NullPointerException here, before anything is inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return DialogDeleteBinding.inflate(layoutInflater);
    }
}

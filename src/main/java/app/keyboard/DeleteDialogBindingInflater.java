package app.keyboard;

import android.view.LayoutInflater;

import app.ui.binding.DialogDeleteBinding;

import q6.n2;

/**
 * Binding inflater for the delete dialog. It is passed wherever a function from a layout inflater
 * is expected, and DialogDeleteBinding does the inflation.
 */
public final class DeleteDialogBindingInflater extends pa.f_2 implements oa.l_2 {
    public static final DeleteDialogBindingInflater inflater = new DeleteDialogBindingInflater();

    public DeleteDialogBindingInflater() {
        super(1, DialogDeleteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/DialogDeleteBinding;", 0);
    }

    @Override
    public final Object i(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        n2.i(layoutInflater, "p0");
        return DialogDeleteBinding.inflate(layoutInflater);
    }
}

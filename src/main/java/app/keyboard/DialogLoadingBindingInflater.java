/*
 * A singleton function reference that inflates dialog_loading without a parent and wraps its root,
 * which must be a RelativeLayout, in a RootLayoutBinding.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.binding.RootLayoutBinding;

import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class DialogLoadingBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DialogLoadingBindingInflater inflater = new DialogLoadingBindingInflater();

    public DialogLoadingBindingInflater() {
        super(1, RootLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Leasy/piano/learn/grand/piano/databinding/DialogLoadingBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With a null parent, the layout_ attributes of the XML root are not turned into layout
        // params.
        View view = layoutInflater.inflate(R.layout.dialog_loading, null, false);
        // The cast comes before the null check. A root of another type throws ClassCastException,
        // and a null root reaches the NullPointerException below.
        RelativeLayout relativeLayout = (RelativeLayout) view;
        if (view != null) {
            return new RootLayoutBinding(relativeLayout);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * Gives fragments a view binding built by a factory. onAttach stores the host context as activity.
 * onCreateView runs the factory on the given inflater, stores the result in binding and returns
 * its root. onViewCreated then calls the subclass's initViews. All three lifecycle methods are
 * final, so subclass setup goes only in initViews.
 */
package easy.piano.learn.grand.piano.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment extends Fragment {

    public Activity activity;
    public ViewBinding binding;
    public final Function1<? super LayoutInflater, ? extends ViewBinding> bindingFactory;

    public BindingFragment(Function1<? super LayoutInflater, ? extends ViewBinding> bindingFactory) {
        this.bindingFactory = bindingFactory;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        initViews();
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container and saved state are not passed to the factory, which receives only the
        // inflater.
        ViewBinding inflated = this.bindingFactory.invoke(inflater);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        // A null from the factory ends here with an uninitialized-property exception.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }

    /**
     * Should only read binding after onCreateView has stored it.
     */
    public abstract void initViews();
}

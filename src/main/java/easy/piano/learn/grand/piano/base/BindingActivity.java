/*
 * Gives activities a view binding built by a factory passed to the constructor. The final onCreate
 * runs that factory on the activity's LayoutInflater, shows the binding's root, records the
 * activity and then calls the subclass's initViews. Because onCreate is final, subclass setup
 * belongs only in initViews, where getBinding and getBaseActivity are already filled in. Before
 * onCreate both getters throw.
 */
package easy.piano.learn.grand.piano.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Invoked once per onCreate. If it returns null, onCreate throws before any content view is
     * set.
     */
    private final Function1<? super LayoutInflater, ? extends T> bindingFactory;
    private T _binding;
    protected Activity baseActivity;

    public BindingActivity(Function1<? super LayoutInflater, ? extends T> bindingFactory) {
        this.bindingFactory = bindingFactory;
    }

    public final Activity getBaseActivity() {
        Activity activity = this.baseActivity;
        if (activity != null) {
            return activity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }

    public final T getBinding() {
        T binding = this._binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Function1<? super LayoutInflater, ? extends T> factory = this.bindingFactory;
        LayoutInflater layoutInflater = getLayoutInflater();
        // Throws at once if the framework hands back a null inflater.
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        T binding = factory.invoke(layoutInflater);
        this._binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_binding");
            throw null;
        }
        setContentView(binding.getRoot());
        // Set before initViews so that subclass setup can call getBaseActivity without throwing.
        this.baseActivity = this;
        initViews();
    }

    /**
     * The binding as the type the caller names.
     */
    @SuppressWarnings("unchecked")
    public final <B extends ViewBinding> B binding() {
        // The cast is unchecked, so a wrong B shows up as a ClassCastException where the caller
        // uses the result, not here.
        return (B) getBinding();
    }

    public abstract void initViews();
}

package easy.piano.learn.grand.piano.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.w_2;

import oa.l_2;

import q6.n2;

/**
 * Base fragment that keeps the factory's binding and the hosting activity in public fields.
 */
public abstract class BindingFragment extends w_2 {

    public Activity activity;
    public r2.a_2 binding;
    public final l_2 bindingFactory;

    public BindingFragment(l_2 bindingFactory) {
        this.bindingFactory = bindingFactory;
    }

    @Override // androidx.fragment.app.w_2
    public final void F(View view) {
        n2.i(view, "view");
        initViews();
    }

    @Override // androidx.fragment.app.w_2
    public final void t(Context context) {
        n2.i(context, "context");
        super.t(context);
        this.activity = (Activity) context;
    }

    /**
     * Stores the binding before returning its view, so later callbacks can read it.
     */
    @Override // androidx.fragment.app.w_2
    public final View v(LayoutInflater inflater, ViewGroup viewGroup) {
        n2.i(inflater, "inflater");
        r2.a_2 inflated = (r2.a_2) this.bindingFactory.i(inflater);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.a();
        }
        n2.a0("_binding");
        throw null;
    }

    /**
     * Should only read binding after v has stored it.
     */
    public abstract void initViews();
}

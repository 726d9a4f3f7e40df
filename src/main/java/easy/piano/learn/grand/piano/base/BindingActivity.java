package easy.piano.learn.grand.piano.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import i.m_2;

import oa.l_2;

import q6.n2;

/**
 * Base activity that builds its binding through the factory passed to the constructor, then hands
 * control to initViews.
 */
public abstract class BindingActivity extends m_2 {

    private final l_2 bindingFactory;
    private r2.a_2 _binding;
    protected Activity baseActivity;

    public BindingActivity(l_2 bindingFactory) {
        this.bindingFactory = bindingFactory;
    }

    /**
     * Only valid after onCreate has run; before that this never returns normally.
     */
    public final Activity getBaseActivity() {
        Activity activity = this.baseActivity;
        if (activity != null) {
            return activity;
        }
        n2.a0("baseActivity");
        throw null;
    }

    /**
     * Same rule as getBaseActivity: calling this before onCreate never returns a binding.
     */
    public final r2.a_2 getBinding() {
        r2.a_2 binding = this._binding;
        if (binding != null) {
            return binding;
        }
        n2.a0("_binding");
        throw null;
    }

    /**
     * Final, so subclasses set up views in initViews, which runs last and can use both getters.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l_2 factory = this.bindingFactory;
        LayoutInflater layoutInflater = getLayoutInflater();
        n2.h(layoutInflater, "getLayoutInflater(...)");
        r2.a_2 binding = (r2.a_2) factory.i(layoutInflater);
        this._binding = binding;
        if (binding == null) {
            n2.a0("_binding");
            throw null;
        }
        setContentView(binding.a());
        this.baseActivity = this;
        initViews();
    }

    public abstract void initViews();
}

package recordings;

import dispatch.ContextScope;

import dispatch.Contexts;

import easy.piano.learn.grand.piano.base.BindingFragment;

import scheduling.CoroutineDispatcher;

import scopes.CoroutineScopes;

import core.Dispatchers;

/**
 * Has no views to set up. Its scope runs on Contexts.IO and is cancelled in x().
 */
public final class ScreenRecordedFragment extends BindingFragment {
    public final ContextScope scope;

    public ScreenRecordedFragment() {
        super(ScreenRecordedBindingInflater.H);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.Main;
        // The Dispatchers.Main local is never used. The scope uses IO.
        this.scope = CoroutineScopes.create(Contexts.IO);
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void x() {
        CoroutineScopes.cancel(this.scope);
        c0 = true;
    }
}

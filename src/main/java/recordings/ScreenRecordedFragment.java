package recordings;


import easy.piano.learn.grand.piano.base.BindingFragment;

import kotlinx.coroutines.CoroutineDispatcher;

import core.Dispatchers;

import dispatch.ContextScope;

import dispatch.Contexts;

import scopes.CoroutineScopes;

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
    public final void onDestroy() {
        CoroutineScopes.cancel(this.scope);
        super.onDestroy();
    }
}

/*
 * Fragment for screen recordings, inflated through ScreenRecordedBindingInflater's shared
 * instance; it owns a coroutine scope that this class itself never launches into.
 */
package recordings;


import easy.piano.learn.grand.piano.base.BindingFragment;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;


import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Has no views to set up. Its scope runs on Dispatchers.IO and is cancelled in onDestroy().
 */
public final class ScreenRecordedFragment extends BindingFragment {
    public final CoroutineScope scope;

    public ScreenRecordedFragment() {
        super(ScreenRecordedBindingInflater.H);
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getMain();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onDestroy() {
        // Cancelled before the superclass teardown, which cancels any work other code launched on
        // this scope.
        CoroutineScopeKt.cancel(this.scope, null);
        super.onDestroy();
    }
}

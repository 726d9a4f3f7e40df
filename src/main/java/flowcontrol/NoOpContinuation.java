/*
 * A continuation that discards whatever it is resumed with and reports an empty context; NOOP is
 * the one shared instance, for places that need a continuation but await no result.
 */
package flowcontrol;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation {
    public static final NoOpContinuation NOOP = new NoOpContinuation();

    @Override // coroutines.Continuation
    public final void resumeWith(Object obj) {
    }

    @Override // coroutines.Continuation
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

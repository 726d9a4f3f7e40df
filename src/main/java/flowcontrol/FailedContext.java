package flowcontrol;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

/**
 * Wraps a context together with the exception it failed with. Every lookup and combination goes to
 * the wrapped context.
 */
public final class FailedContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public FailedContext(CoroutineContext coroutineContext, Throwable th) {
        this.exception = th;
        this.context = coroutineContext;
    }

    @Override // continuations.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override // continuations.CoroutineContext
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override // continuations.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.context.plus(coroutineContext);
    }

    @Override // continuations.CoroutineContext
    public final Object fold(Object obj, Function2 function2) {
        return this.context.fold(obj, function2);
    }
}

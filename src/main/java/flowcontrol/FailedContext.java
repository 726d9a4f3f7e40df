/*
 * Pairs a coroutine context with a throwable and forwards every context operation unchanged to the
 * wrapped context. Lookups and folds behave as if the wrapper were absent, and the exception stays
 * readable from its field.
 */
package flowcontrol;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;

import kotlin.jvm.functions.Function2;

public final class FailedContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public FailedContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }

    @Override // coroutines.CoroutineContext
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override // coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is whatever the wrapped context returns, so combining drops this wrapper and
        // its exception; minusKey behaves the same way.
        return this.context.plus(context);
    }

    @Override // coroutines.CoroutineContext
    public final Object fold(Object obj, Function2 operation) {
        return this.context.fold(obj, operation);
    }
}

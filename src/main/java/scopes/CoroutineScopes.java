package scopes;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;

import dispatch.ContextScope;

/**
 * kotlinx.coroutines' scope making and cancel under the names the decompiled code calls.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    /** A scope over the context, with a Job of its own so that cancel stops its work. */
    public static ContextScope create(CoroutineContext context) {
        return new ContextScope(context.plus(JobKt.Job(null)));
    }

    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}

package continuations;

/**
 * Kotlin's EmptyCoroutineContext under the decompiled name the code reads it by.
 */
public final class EmptyCoroutineContext {
    public static final kotlin.coroutines.EmptyCoroutineContext INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private EmptyCoroutineContext() {
    }
}

package core;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines' main dispatcher under the name the decompiled code reads.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher Main = kotlinx.coroutines.Dispatchers.getMain();

    private Dispatchers() {
    }
}

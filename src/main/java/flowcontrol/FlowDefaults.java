/*
 * Holds one shared three-argument callback, DefaultCallback.INSTANCE, which is checked as a
 * function of arity three before it is published.
 */
package flowcontrol;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function3;

public abstract class FlowDefaults {
    public static final Function3 defaultCallback;

    static {
        DefaultCallback callback = DefaultCallback.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 3);
        defaultCallback = callback;
    }
}

package flowcontrol;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlin.jvm.functions.Function3;

public abstract class FlowDefaults {
    public static final Function3 defaultCallback;

    static {
        DefaultCallback defaultCallback2 = DefaultCallback.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(defaultCallback2, 3);
        defaultCallback = defaultCallback2;
    }
}

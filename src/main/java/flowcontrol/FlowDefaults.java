package flowcontrol;

import support.Coroutines;

import kotlin.jvm.functions.Function3;

public abstract class FlowDefaults {
    public static final Function3 defaultCallback;

    static {
        DefaultCallback defaultCallback2 = DefaultCallback.INSTANCE;
        Coroutines.configure(3, defaultCallback2);
        defaultCallback = defaultCallback2;
    }
}

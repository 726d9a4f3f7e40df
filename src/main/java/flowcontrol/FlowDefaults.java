package flowcontrol;

import support.Coroutines;

import functions.Callback;

public abstract class FlowDefaults {
    public static final Callback defaultCallback;

    static {
        DefaultCallback defaultCallback2 = DefaultCallback.INSTANCE;
        Coroutines.configure(3, defaultCallback2);
        defaultCallback = defaultCallback2;
    }
}

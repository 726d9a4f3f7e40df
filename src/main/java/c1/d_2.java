package c1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback that the unpack step runs when it is done: it runs the wrapped callback.
 */
public final class d_2 implements Function0<Unit> {
    public final Function0 callback;
    public final int kind;

    public d_2(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}

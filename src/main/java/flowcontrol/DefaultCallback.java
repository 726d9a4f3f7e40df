/*
 * Lets emit be passed where a three-argument function is expected, through one shared instance.
 */
package flowcontrol;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** FlowCollector::emit as a function of (collector, value, continuation). */
public final class DefaultCallback implements Function3<FlowCollector, Object, Continuation, Object> {
    public static final DefaultCallback INSTANCE = new DefaultCallback();

    private DefaultCallback() {
    }

    @Override
    public Object invoke(FlowCollector collector, Object value, Continuation continuation) {
        // Returns emit's result, which is COROUTINE_SUSPENDED when the collector suspends.
        return collector.emit(value, continuation);
    }
}

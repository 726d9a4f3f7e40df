/*
 * Calls Kotlin coroutine helpers from Java, where a suspend function takes its continuation as an
 * extra last argument. defaultCallback is invoked directly with a collector lambda and
 * NoOpContinuation.NOOP. AbortFlowException is checked for the collector it holds and its stack.
 * FailedContext is checked for lookups that go to the Job it wraps, alongside the failure it
 * carries.
 */
package flowcontrol;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class FlowHelpersTest {
    @Test
    public void defaultCallbackEmitsToTheCollector() {
        List<Object> got = new ArrayList<>();
        // Returning Unit rather than a suspension marker makes emit finish at once, so invoke
        // returns its result without resuming anything.
        FlowCollector<Object> collector = (value, cont) -> {
            got.add(value);
            return Unit.INSTANCE;
        };
        Object result = FlowDefaults.defaultCallback.invoke(collector, "note", NoOpContinuation.NOOP);
        assertEquals(Unit.INSTANCE, result);
        assertEquals(List.of("note"), got);
        assertSame(EmptyCoroutineContext.INSTANCE, NoOpContinuation.NOOP.getContext());

        AbortFlowException abort = new AbortFlowException(collector);
        assertSame(collector, abort.collector);
        // A zero-length stack trace shows the exception is built without recording frames.
        assertEquals(0, abort.getStackTrace().length);
    }

    @Test
    public void failedContextLooksUpInTheWrappedContext() {
        Job job = JobKt.Job(null);
        RuntimeException failure = new RuntimeException("boom");
        FailedContext context = new FailedContext(job, failure);
        // Lookup by Job.Key finds the wrapped Job, and removing that key leaves
        // EmptyCoroutineContext, so the context holds nothing else.
        assertSame(job, context.get(Job.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(Job.Key));
        assertSame(failure, context.exception);
    }
}

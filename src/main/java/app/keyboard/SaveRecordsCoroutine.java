/*
 * A coroutine body that passes the given records list to the adapter's setItems and completes with
 * Unit. It has no suspension points, so one invokeSuspend call does all the work. create copies
 * the adapter and the list into a new instance for each start. setItems runs on the thread of the
 * dispatcher the coroutine is launched with.
 */
package app.keyboard;

import java.util.ArrayList;

import app.library.AudioListAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class SaveRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioListAdapter adapter;

    public final ArrayList records;

    public SaveRecordsCoroutine(AudioListAdapter adapter, ArrayList records, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.records = records;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveRecordsCoroutine(this.adapter, this.records, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveRecordsCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the adapter is touched.
        ResultKt.throwOnFailure(result);
        this.adapter.setItems(this.records);
        return Unit.INSTANCE;
    }
}

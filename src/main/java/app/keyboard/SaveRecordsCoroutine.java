package app.keyboard;

import java.util.ArrayList;

import app.library.AudioListAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

/**
 * Hands a list of records to the adapter in one step and finishes without suspending.
 */
public final class SaveRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioListAdapter store;

    public final ArrayList records;

    public SaveRecordsCoroutine(AudioListAdapter adapter, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.store = adapter;
        this.records = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        // Each start gets a fresh instance with the same adapter and list and the new
        // continuation.
        return new SaveRecordsCoroutine(this.store, this.records, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveRecordsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons a_2Var = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The list is passed as is; nothing here copies it.
        this.store.setItems(this.records);
        return kotlin.Unit.INSTANCE;
    }
}

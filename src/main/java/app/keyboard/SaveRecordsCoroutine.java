package app.keyboard;

import java.util.ArrayList;

import app.library.AudioListAdapter;

import q6.n2;

/**
 * Hands a list of records to the adapter in one step and finishes without suspending.
 */
public final class SaveRecordsCoroutine extends ja.h_2 implements oa.p_2 {

    public final AudioListAdapter store;

    public final ArrayList records;

    public SaveRecordsCoroutine(AudioListAdapter adapter, ArrayList arrayList, ha.d_2 continuation) {
        super(2, continuation);
        this.store = adapter;
        this.records = arrayList;
    }

    @Override
    public final ha.d_2 a(Object obj, ha.d_2 d_2Var) {
        // Each start gets a fresh instance with the same adapter and list and the new
        // continuation.
        return new SaveRecordsCoroutine(this.store, this.records, d_2Var);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((SaveRecordsCoroutine) a((ya.u_2) obj, (ha.d_2) obj2)).o(fa.h_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ia.a_2 a_2Var = ia.a_2.COROUTINE_SUSPENDED;
        n2.Z(obj);
        // The list is passed as is; nothing here copies it.
        this.store.k(this.records);
        return fa.h_2.a;
    }
}

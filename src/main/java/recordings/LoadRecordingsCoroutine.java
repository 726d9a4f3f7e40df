package recordings;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import easy.piano.learn.grand.piano.model.RecordData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.io.CloseableKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import record.RecordSource;

import kotlinx.coroutines.CoroutineScope;

import database.RecordsDatabaseHelper;

import kotlin.ResultKt;
/**
 * Loads the recordings of type "MicRecord" from the local database into a list of RecordData. The
 * highest id comes first. The body never suspends and returns its result directly.
 */
public final class LoadRecordingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MicRecordedFragment owner;

    public LoadRecordingsCoroutine(MicRecordedFragment micRecordedFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = micRecordedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRecordingsCoroutine(this.owner, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadRecordingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any database work starts.
        ResultKt.throwOnFailure(obj);
        int i = MicRecordedFragment.ZERO;
        Activity activity = this.owner.activity;
        // baseActivity must be set before this runs. Otherwise the load fails with an
        // uninitialized-property exception.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        RecordsDatabaseHelper recordsDatabaseHelper = new RecordsDatabaseHelper(activity);
        String[] columns = {recordsDatabaseHelper.idColumn, recordsDatabaseHelper.dateTimeColumn, recordsDatabaseHelper.fileListColumn, recordsDatabaseHelper.filePathColumn, recordsDatabaseHelper.recordTimeColumn, recordsDatabaseHelper.fileNameColumn, recordsDatabaseHelper.recordTypeColumn};
        ArrayList arrayList = new ArrayList();
        String[] selectionArgs = {"MicRecord"};
        SQLiteDatabase readableDatabase = recordsDatabaseHelper.getReadableDatabase();
        String table = recordsDatabaseHelper.tableName;
        String recordTypeColumn = recordsDatabaseHelper.recordTypeColumn;
        String selection = recordTypeColumn + " = ?";
        String idColumn = recordsDatabaseHelper.idColumn;
        // The type value goes in as a bound argument. The second-to-last argument orders rows by
        // id descending.
        Cursor query = readableDatabase.query(table, columns, selection, selectionArgs, null, null, idColumn + " DESC");
        // A null cursor, or a cursor with no rows, gives an empty list.
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    // Indices are looked up once, before the loop. Every column is in the
                    // projection, so each one is present.
                    int columnIndex = query.getColumnIndex(idColumn);
                    int columnIndex2 = query.getColumnIndex(recordsDatabaseHelper.dateTimeColumn);
                    int columnIndex3 = query.getColumnIndex(recordsDatabaseHelper.fileListColumn);
                    int columnIndex4 = query.getColumnIndex(recordsDatabaseHelper.filePathColumn);
                    int columnIndex5 = query.getColumnIndex(recordsDatabaseHelper.recordTimeColumn);
                    int columnIndex6 = query.getColumnIndex(recordsDatabaseHelper.fileNameColumn);
                    int columnIndex7 = query.getColumnIndex(recordTypeColumn);
                    do {
                        // Every text column must be non-null. A null value throws here and ends
                        // the load.
                        String string = query.getString(columnIndex2);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = query.getString(columnIndex3);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        String string3 = query.getString(columnIndex4);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        String string4 = query.getString(columnIndex5);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        String string5 = query.getString(columnIndex6);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        String string6 = query.getString(columnIndex7);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        // The stored type text is turned into a RecordSource. Text it does not
                        // accept fails the whole load.
                        RecordSource valueOf = RecordSource.valueOf(string6);
                        int id = query.getInt(columnIndex);
                        arrayList.add(new RecordData(string5, string3, string2, string, string4, valueOf, id));
                    } while (query.moveToNext());
                }
            } catch (Throwable th) {
                // The cursor is closed with the original error attached, and that error is then
                // rethrown.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            // Normal path: the cursor is closed once all rows have been read.
            CloseableKt.closeFinally(query, null);
        }
        // Each load opens its own helper, so its connection is closed here.
        recordsDatabaseHelper.close();
        return arrayList;
    }
}

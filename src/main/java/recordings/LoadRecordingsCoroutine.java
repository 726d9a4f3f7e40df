/*
 * Reads every microphone recording from the records database and returns them as RecordData
 * objects, highest id first. It is a coroutine body tied to MicRecordedFragment: create makes a
 * fresh instance for each start, invoke builds one and runs it with Unit, and invokeSuspend does
 * all the work in one pass. The fragment's activity must be set before it runs, because each load
 * builds a new database helper from it.
 */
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
public final class LoadRecordingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MicRecordedFragment owner;

    public LoadRecordingsCoroutine(MicRecordedFragment micRecordedFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = micRecordedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance sharing the same fragment, since a coroutine body holds
        // per-run state.
        return new LoadRecordingsCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once; the returned list is the coroutine's result.
        return ((LoadRecordingsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any database work starts.
        ResultKt.throwOnFailure(obj);
        int i = MicRecordedFragment.ZERO;
        Activity activity = this.owner.activity;
        // Throws an uninitialized-property error rather than building a helper with no activity.
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        RecordsDatabaseHelper recordsDatabaseHelper = new RecordsDatabaseHelper(activity);
        String[] columns = {recordsDatabaseHelper.idColumn, recordsDatabaseHelper.dateTimeColumn, recordsDatabaseHelper.fileListColumn, recordsDatabaseHelper.filePathColumn, recordsDatabaseHelper.recordTimeColumn, recordsDatabaseHelper.fileNameColumn, recordsDatabaseHelper.recordTypeColumn};
        ArrayList records = new ArrayList();
        // Bound to the single ? placeholder, so only rows whose type column holds this value come
        // back.
        String[] selectionArgs = {"MicRecord"};
        SQLiteDatabase readableDatabase = recordsDatabaseHelper.getReadableDatabase();
        String table = recordsDatabaseHelper.tableName;
        String recordTypeColumn = recordsDatabaseHelper.recordTypeColumn;
        String selection = recordTypeColumn + " = ?";
        String idColumn = recordsDatabaseHelper.idColumn;
        // Ordered by id descending: rows with ids 3, 7 and 5 come back as 7, 5, 3.
        Cursor cursor = readableDatabase.query(table, columns, selection, selectionArgs, null, null, idColumn + " DESC");
        if (cursor != null) {
            try {
                // An empty result skips the loop, and the method returns an empty list.
                if (cursor.moveToFirst()) {
                    // Column positions are looked up once and then reused for every row.
                    int idIndex = cursor.getColumnIndex(idColumn);
                    int dateTimeIndex = cursor.getColumnIndex(recordsDatabaseHelper.dateTimeColumn);
                    int fileListIndex = cursor.getColumnIndex(recordsDatabaseHelper.fileListColumn);
                    int filePathIndex = cursor.getColumnIndex(recordsDatabaseHelper.filePathColumn);
                    int recordTimeIndex = cursor.getColumnIndex(recordsDatabaseHelper.recordTimeColumn);
                    int fileNameIndex = cursor.getColumnIndex(recordsDatabaseHelper.fileNameColumn);
                    int recordTypeIndex = cursor.getColumnIndex(recordTypeColumn);
                    do {
                        String string = cursor.getString(dateTimeIndex);
                        // A NULL in any of these columns throws here; the catch below still closes
                        // the cursor.
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String fileList = cursor.getString(fileListIndex);
                        Intrinsics.checkNotNullExpressionValue(fileList, "getString(...)");
                        String filePath = cursor.getString(filePathIndex);
                        Intrinsics.checkNotNullExpressionValue(filePath, "getString(...)");
                        String recordTime = cursor.getString(recordTimeIndex);
                        Intrinsics.checkNotNullExpressionValue(recordTime, "getString(...)");
                        String fileName = cursor.getString(fileNameIndex);
                        Intrinsics.checkNotNullExpressionValue(fileName, "getString(...)");
                        String storedType = cursor.getString(recordTypeIndex);
                        Intrinsics.checkNotNullExpressionValue(storedType, "getString(...)");
                        // The stored type text is turned into a RecordSource through valueOf.
                        RecordSource source = RecordSource.valueOf(storedType);
                        int id = cursor.getInt(idIndex);
                        // Argument order matters: name, path, file list, date-time, record time,
                        // source, id.
                        records.add(new RecordData(fileName, filePath, fileList, string, recordTime, source, id));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                try {
                    // Rethrowing inside try/finally closes the cursor with the failure as its
                    // cause, so an error from closing is added as suppressed instead of hiding the
                    // original.
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            // On the normal path the cursor is closed with no pending failure.
            CloseableKt.closeFinally(cursor, null);
        }
        // Each load opens its own helper, so its connection is closed here.
        recordsDatabaseHelper.close();
        // The list is the coroutine's result; no step in this body suspends.
        return records;
    }
}

/*
 * A coroutine body that queries MediaStore for external audio, newest first by date_added. It
 * returns a list of MediaStoreData for the files that exist on disk with a positive size. There
 * are no suspending calls, so invokeSuspend finishes in one pass and its return value is the
 * coroutine result. invoke builds a fresh instance through create for each start. The query and
 * the file checks block whichever thread the dispatcher it is launched with provides.
 */
package app.keyboard;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import easy.piano.learn.grand.piano.model.MediaStoreData;
import easy.piano.learn.grand.piano.ui.activity.AudioPickerActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import util.FormatUtils;

public final class LoadAudioFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioPickerActivity activity;

    public LoadAudioFilesCoroutine(AudioPickerActivity audioPickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = audioPickerActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAudioFilesCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadAudioFilesCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri externalContentUri;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ContentResolver contentResolver = this.activity.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        String[] projection = {"_id", "_data", "duration", "_size"};
        // On API 29 and later, the uri comes from getContentUri with the external volume name;
        // below that, it comes from the fixed constant. Both point at external audio media.
        if (Build.VERSION.SDK_INT >= 29) {
            externalContentUri = MediaStore.Audio.Media.getContentUri("external");
        }  else {
            externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Uri uri = externalContentUri;

        ArrayList audioFiles = new ArrayList();
        Cursor cursor = contentResolver.query(uri, projection, null, null, "date_added DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Column indexes are read once, inside moveToFirst, so an empty result skips
                    // the loop. getColumnIndex returns -1 for a column the provider lacks.
                    int dataColumn = cursor.getColumnIndex("_data");
                    int idColumn = cursor.getColumnIndex("_id");
                    int durationColumn = cursor.getColumnIndex("duration");
                    int sizeColumn = cursor.getColumnIndex("_size");

                    do {
                        String string = cursor.getString(dataColumn);
                        if (string == null) {
                            // A null path becomes an empty string so that new File gets a non-null
                            // argument. The row then depends on the exists check.
                            string = "";
                        }
                        String path = string;
                        long duration = cursor.getLong(durationColumn);
                        long id = cursor.getLong(idColumn);
                        long size = cursor.getLong(sizeColumn);

                        File file = new File(path);
                        // A row with size 0, or whose file is gone, is skipped even though
                        // MediaStore still lists it.
                        if (file.exists() && size > 0) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            String durationText = FormatUtils.formatDuration(duration);
                            String sizeText = FormatUtils.formatSize(size);
                            audioFiles.add(new MediaStoreData(name, durationText, sizeText, path, id));
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // On any exception, the cursor is closed with that exception passed as the cause
                // and the exception is rethrown. On success, the cursor is closed below with no
                // cause.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            }
            CloseableKt.closeFinally(cursor, null);
        }

        return audioFiles;
    }
}

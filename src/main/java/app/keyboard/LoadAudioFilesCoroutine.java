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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import util.FormatUtils;

import kotlin.io.CloseableKt;
/**
 * Reads device audio from the media store, newest first. Only entries whose file still exists and
 * whose size is above zero are returned.
 */
public final class LoadAudioFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AudioPickerActivity activity;

    public LoadAudioFilesCoroutine(AudioPickerActivity audioPickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = audioPickerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        return new LoadAudioFilesCoroutine(this.activity, d_2Var);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAudioFilesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Uri externalContentUri;
        CoroutineSingletons a_2Var = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ContentResolver contentResolver = this.activity.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        String[] strArr = {"_id", "_data", "duration", "_size"};
        // From API 29 the external volume is addressed by name. Earlier releases use the fixed
        // content URI.
        if (Build.VERSION.SDK_INT >= 29) {
            externalContentUri = MediaStore.Audio.Media.getContentUri("external");
        }  else {
            externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        Uri uri = externalContentUri;

        ArrayList arrayList = new ArrayList();
        // If the query returns null, an empty list is returned.
        Cursor query = contentResolver.query(uri, strArr, null, null, "date_added DESC");
        if (query != null) {
            try {
                if (query.moveToFirst()) {
                    // Column indexes are looked up once per cursor. The cursor holds only the four
                    // projected columns.
                    int columnIndex = query.getColumnIndex("_data");
                    int columnIndex2 = query.getColumnIndex("_id");
                    int columnIndex3 = query.getColumnIndex("duration");
                    int columnIndex4 = query.getColumnIndex("_size");

                    do {
                        String string = query.getString(columnIndex);
                        // A missing path is replaced so that new File never receives null.
                        if (string == null) {
                            string = "";
                        }
                        String str = string;
                        long j = query.getLong(columnIndex3);
                        long j2 = query.getLong(columnIndex2);
                        long j3 = query.getLong(columnIndex4);

                        File file = new File(str);
                        // Rows whose file is gone or whose size is 0 or less are dropped, so the
                        // result can be shorter than the cursor.
                        if (file.exists() && j3 > 0) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            String g = FormatUtils.formatDuration(j);
                            String h = FormatUtils.formatSize(j3);
                            // The display name comes from the file name. Duration and size are
                            // formatted for display before the item is stored.
                            arrayList.add(new MediaStoreData(name, g, h, str, j2));
                        }
                    } while (query.moveToNext());
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }

        return arrayList;
    }
}

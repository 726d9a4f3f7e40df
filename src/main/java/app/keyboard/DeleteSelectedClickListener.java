/*
 * Confirms deletion of the selected recordings from the delete dialog. For kind 0 the fragment
 * must be a MicRecordedFragment. Each record in its adapter's selectedRecords loses its database
 * row by id, is removed from a copy of the adapter's items and has its file deleted. After that,
 * the empty-list label, the adapter items and the activity are updated, and the dialog is
 * dismissed. Any other kind only checks its arguments for null and casts the fragment to
 * ScreenRecordedFragment.
 */
package app.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import androidx.appcompat.widget.AppCompatTextView;

import app.library.RecordAdapter;
import app.ui.binding.ListTextBinding;

import database.RecordsDatabaseHelper;

import easy.piano.learn.grand.piano.model.RecordData;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import recordings.MicRecordedFragment;
import recordings.ScreenRecordedFragment;

public final class DeleteSelectedClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final Dialog dialog;
    public final RecordedAudioActivity activity;

    public final int kind;

    /**
     * For kind 0 the fragment must be a MicRecordedFragment, or the cast in onClick throws
     * ClassCastException.
     */
    public DeleteSelectedClickListener(Fragment currentFragment, RecordedAudioActivity recordedAudioActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = currentFragment;
        this.activity = recordedAudioActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        RecordedAudioActivity recordedAudioActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                MicRecordedFragment micRecordedFragment = (MicRecordedFragment) fragment;
                RecordAdapter recordAdapter = micRecordedFragment.recordAdapter;
                // With no adapter there is no selection, and the click returns without dismissing
                // the dialog.
                ArrayList selected = recordAdapter != null ? recordAdapter.selectedRecords : null;
                if (selected != null) {
                    List<RecordData> recordList = null;
                    if (recordAdapter != null) {
                        recordList = recordAdapter.getItems();
                    }

                    // Removals go to this copy, which replaces the adapter's items at the end. If
                    // getItems gives null, remaining stays null and only the rows and files are
                    // removed.
                    ArrayList remaining = recordList != null ? new ArrayList(recordList) : null;
                    for (RecordData recordData : (ArrayList<RecordData>) selected) {
                        int i3 = RecordedAudioActivity.initialValue;
                        Activity baseActivity = recordedAudioActivity.getBaseActivity();
                        // A new helper and writable database are opened for each record.
                        // closeFinally closes them after that record's delete, even when the
                        // delete throws.
                        RecordsDatabaseHelper dbHelper = new RecordsDatabaseHelper(baseActivity);
                        String id = String.valueOf(recordData.getId());
                        Intrinsics.checkNotNullParameter(id, "id");
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        if (writableDatabase != null) {
                            try {
                                writableDatabase.delete(dbHelper.tableName, dbHelper.idColumn + " = ?", new String[]{id});
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(writableDatabase, th);
                                }
                            }
                            CloseableKt.closeFinally(writableDatabase, null);
                        }
                        if (remaining != null) {
                            // remove(Object) matches by equals, so a record that is not found
                            // leaves the copy unchanged.
                            remaining.remove(recordData);
                        }
                        // A failure while deleting the file is caught and wrapped in a discarded
                        // failure result, so the loop goes on to the next record.
                        try {
                            String filePath = recordData.getFilePath();
                            new File(filePath).delete();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }

                    // The rows and files are already gone by now. A null binding still throws
                    // before the adapter update and the dismiss.
                    ViewBinding binding = micRecordedFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    AppCompatTextView tvNoData = ((ListTextBinding) binding).emptyText;
                    Intrinsics.checkNotNullExpressionValue(tvNoData, "tvNoData");
                    // The flag is true only when the copy exists and is empty, for example after
                    // deleting all 3 of 3 records.
                    utils.ViewUtils.setVisible(tvNoData, remaining != null ? remaining.isEmpty() : false);
                    RecordAdapter adapter = micRecordedFragment.recordAdapter;
                    if (adapter != null) {
                        adapter.setItems(remaining);
                    }
                    RecordedAudioActivity.onRecordsDeleted(recordedAudioActivity);
                    dialog.dismiss();
                    break;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(recordedAudioActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
               ((ScreenRecordedFragment) fragment).getClass();
                break;
        }
    }
}

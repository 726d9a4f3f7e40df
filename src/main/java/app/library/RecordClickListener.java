/*
 * Toggles one record in the adapter's selectedRecords on tap and has the adapter rebind that row.
 */
package app.library;

import android.view.View;

import easy.piano.learn.grand.piano.model.RecordData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RecordData data;
    public final int position;

    public RecordClickListener(RecordAdapter recordAdapter, RecordData recordData, int position) {
        this.adapter = recordAdapter;
        this.data = recordData;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RecordAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ArrayList arrayList = this$0.selectedRecords;
        RecordData recordData = this.data;
        // contains and remove both match by equals, so the record is removed if present and
        // otherwise added once.
        if (arrayList.contains(recordData)) {
            arrayList.remove(recordData);
        } else {
            arrayList.add(recordData);
        }
        // Rebinding redraws the check box and makes onBindViewHolder send the updated all-selected
        // flag to selectionListener.
        this$0.notifyItemChanged(this.position);
    }
}

/*
 * Routes one click to one of three actions, chosen by the kind passed at construction, with target
 * and extra holding the objects that action needs. AudioListAdapter builds kind 0 with itself and
 * a MediaStoreData row. Kind 1 expects a PianoKeyBoardActivity with a KeysPanelBinding, and any
 * other kind expects a ValueHolder with a PianoKeyBoardActivity.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

import easy.piano.learn.grand.piano.model.MediaStoreData;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import ref.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.KeysPanelBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        // Each kind fixes the runtime types of target and extra, so a mismatched pairing fails
        // with ClassCastException at the casts below.
        switch (kind) {
            case 0:
                AudioListAdapter this$0 = (AudioListAdapter) target;
                MediaStoreData data = (MediaStoreData) extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Reports the clicked row's file path to the adapter's listener. Only the adapter
                // is null-checked, so a null data fails at getPath.
                this$0.listener.onResult(data.getPath());
                break;
            case 1:
                PianoKeyBoardActivity pianoKeyBoardActivity = (PianoKeyBoardActivity) target;
                KeysPanelBinding panelBinding = (KeysPanelBinding) extra;
                PianoKeyBoardActivity.updateMetronomeState(pianoKeyBoardActivity, panelBinding);
                break;
            default:
                ValueHolder learnDialog = (ValueHolder) target;
                PianoKeyBoardActivity activity = (PianoKeyBoardActivity) extra;
                int i = PianoKeyBoardActivity.zero;
                Intrinsics.checkNotNullParameter(learnDialog, "$dialog");
                // The held Dialog is dismissed before the activity finishes, and the ValueHolder's
                // value must be a Dialog or the cast throws.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((Dialog) learnDialog.value).dismiss();
                activity.finish();
                break;
        }
    }
}

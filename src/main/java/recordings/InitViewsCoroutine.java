/*
 * Fills the mic-recordings list each time it runs, as a hand-written suspend lambda. label records
 * where to resume: at 0 it switches to the IO dispatcher for the load, at 1 it takes the loaded
 * list and switches to the main dispatcher to show it, and at 2 it finishes. show builds the
 * adapter, attaches it to the fragment's list and toggles the empty text.
 */
package recordings;

import android.app.Activity;

import app.keyboard.RecordedAudioDialogListener;
import app.library.RecordAdapter;
import app.ui.binding.ListTextBinding;
import app.ui.binding.TabPagerBinding;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import utils.ViewUtils;

/**
 * Loads the mic recordings off the main thread with LoadRecordingsCoroutine, then on the main
 * thread lists them through a RecordAdapter kept in recordAdapter, or shows the "no data" text.
 */
public final class InitViewsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MicRecordedFragment owner;
    public int label;

    public InitViewsCoroutine(MicRecordedFragment micRecordedFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = micRecordedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance starting at label 0, so separate runs never share resume
        // state.
        return new InitViewsCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitViewsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before suspending so that resuming lands in case 1 with the loaded
                // list in obj.
                this.label = 1;
                obj = BuildersKt.withContext(Dispatchers.getIO(), new LoadRecordingsCoroutine(this.owner, null), this);
                // When the load finishes without suspending, control falls through into case 1
                // with the list already in obj.
                if (obj == suspended) {
                    return suspended;
                }
            case 1:
                // Rethrows a failure from the load, so show never runs with a failed result.
                ResultKt.throwOnFailure(obj);
                List records = (List) obj;
                this.label = 2;
                Function2 show = (scope, continuation) -> show(records);
                // Case 2 is reached when withContext resumes after the main-thread view work.
                if (BuildersKt.withContext(Dispatchers.getMain(), show, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private Unit show(List records) {
        MicRecordedFragment owner = this.owner;
        ListTextBinding binding = (ListTextBinding) owner.binding;
        Activity activity = owner.activity;
        // The view may be gone by the time the load ends; then nothing is shown.
        if (binding == null || activity == null) {
            return Unit.INSTANCE;
        }
        RecordAdapter adapter = new RecordAdapter(activity, new RecordedAudioDialogListener(owner, activity, 1), allSelected -> {
            // The select button shows whether every row is selected.
            TabPagerBinding tabs = (TabPagerBinding) ((RecordedAudioActivity) activity).getBinding();
            // The host activity must be a RecordedAudioActivity or the cast throws
            // ClassCastException; a null allSelected counts as false and shows the unchecked icon.
            tabs.searchButton.setImageResource(Boolean.TRUE.equals(allSelected) ? R.drawable.ic_check_box_select : R.drawable.ic_check_box_disable);
        });
        adapter.setItems(records);
        binding.list.setAdapter(adapter);
        // The adapter is stored on the fragment so later actions reach it; each run replaces the
        // previous one.
        owner.recordAdapter = adapter;
        // The empty text is shown only for an empty list.
        ViewUtils.setVisible(binding.emptyText, records.isEmpty());
        return Unit.INSTANCE;
    }
}

/*
 * Runs as a two-step suspend state machine, with label recording which step has finished so that
 * invokeSuspend can resume there. Step one switches to the IO dispatcher and runs
 * LoadAudioFilesCoroutine for the activity. Its ArrayList result is then passed, together with the
 * adapter, to SaveRecordsCoroutine on the main dispatcher. create builds a fresh copy for each
 * launch, and invoke starts that copy with Unit.
 */
package app.keyboard;

import java.util.ArrayList;

import app.library.AudioListAdapter;

import easy.piano.learn.grand.piano.ui.activity.AudioPickerActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The picker's loading job: reads the media store on the IO dispatcher, then hands the list to
 * the adapter on the main thread.
 */
public final class AudioPickerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final AudioPickerActivity activity;
    public final AudioListAdapter adapter;

    public AudioPickerLoader(AudioPickerActivity activity, AudioListAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AudioPickerLoader(this.activity, this.adapter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AudioPickerLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 is the first entry. Label 1 means the coroutine resumed after the IO load, with
        // the list in result. Any other value means it resumed after the main-thread step, which
        // only checks for failure before finishing.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new LoadAudioFilesCoroutine(this.activity, null), this);
                // If the IO step suspends, the method returns here and is re-entered later with
                // label 1.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
        }
        // label is set before withContext runs, so a resume after suspension lands in the default
        // branch and finishes.
        this.label = 2;
        if (BuildersKt.withContext(Dispatchers.getMain(), new SaveRecordsCoroutine(this.adapter, (ArrayList) result, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}

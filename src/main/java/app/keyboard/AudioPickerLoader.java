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
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioPickerLoader(this.activity, this.adapter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioPickerLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                obj = BuildersKt.withContext(Dispatchers.getIO(), new LoadAudioFilesCoroutine(this.activity, null), this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
        this.label = 2;
        if (BuildersKt.withContext(Dispatchers.getMain(), new SaveRecordsCoroutine(this.adapter, (ArrayList) obj, null), this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}

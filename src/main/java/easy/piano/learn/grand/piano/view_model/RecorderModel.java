package easy.piano.learn.grand.piano.view_model;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.x0_2;

import easy.piano.learn.grand.piano.model.RecorderState;
import easy.piano.learn.grand.piano.service.RecorderService;
import easy.piano.learn.grand.piano.service.ScreenRecorderService;

import f.a_2;

import g0.d_2;
import g0.f_2;

import java.io.File;

import q6.n2;

import s.c_2;
import s.e_2;
import s.h_2;
import s.i_2;
import s.k_2;
import s.l_2;

import u.b_2;
import u.g_2;

/**
 * View model that restarts the screen recorder service and exposes its state.
 */
public final class RecorderModel extends x0_2 {
    private File outputFile;
    @SuppressLint("StaticFieldLeak")
    private RecorderService recorderService;
    private final c_2 recorderStateDelegate;
    private final ServiceConnection connection;
    private a_2 activityResult;

    public RecorderModel() {
        RecorderState initialValue = RecorderState.IDLE;
        int ignoredPolicyField = k_2.a;
        l_2 stateRecordsPolicy = l_2.a;
        int ignoredHelperField = j7.a_2.n;
        this.recorderStateDelegate = new e_2(initialValue, stateRecordsPolicy);

        // The connection reads activityResult and outputFile, so startRecording must set them
        // before binding.
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ScreenRecorderService screenRecorderService;
                n2.i(componentName, "className");
                n2.i(iBinder, "service");

                // The cast works only for a binder returned in-process by RecorderService.
                RecorderService.LocalBinder localBinder = (RecorderService.LocalBinder) iBinder;
                RecorderModel.this.recorderService = localBinder.getService();
                RecorderService recorderService = RecorderModel.this.recorderService;

                if (recorderService != null) {
                    // The listener is registered before recording starts, so the first state
                    // change is not missed.
                    recorderService.setOnStateChanged(new RecorderStateUpdater(RecorderModel.this));
                }
                RecorderService recorderService2 = RecorderModel.this.recorderService;

                if (recorderService2 instanceof ScreenRecorderService) {
                    screenRecorderService = (ScreenRecorderService) recorderService2;
                } else {
                    screenRecorderService = null;
                }
                if (screenRecorderService != null) {
                    a_2 result = RecorderModel.this.activityResult;
                    n2.g(result);
                    // Media projection is set up before startRecording, which is why this comes
                    // first.
                    screenRecorderService.initMediaProjection(result);
                }
                RecorderService recorderService3 = RecorderModel.this.recorderService;
                if (recorderService3 != null) {
                    recorderService3.startRecording(RecorderModel.this.outputFile);
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                n2.i(componentName, "arg0");
                RecorderModel.this.recorderService = null;
            }
        };
    }

    public final void setRecorderState(RecorderState recorderState) {
        n2.i(recorderState, "<set-?>");
        i_2 stateRecord = (i_2) this.recorderStateDelegate;
        h_2 stateHead = stateRecord.A;

        u.c_2 snapshot = g_2.a();
        n2.i(stateHead, "r");
        // Find the newest record that is valid in the current snapshot
        h_2 candidate = null;
        // The whole chain is walked, so the record with the highest id that passes all three
        // checks wins whatever its position.
        for (h_2 record = stateHead; record != null; record = record.b) {
            if (record.a != 0 && record.a <= snapshot.b && !snapshot.a.d(record.a) && (candidate == null || candidate.a < record.a)) {
                candidate = record;
            }
        }
        h_2 validSnapshotStateRecord = candidate;
        if (validSnapshotStateRecord == null) {
            // No record passed the checks, so the state cannot be read in this snapshot.
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied".toString());
        }
        // When the comparison of the stored value with the new one returns true, nothing is
        // written and no observer is called.
        if (!stateRecord.z.a(validSnapshotStateRecord.c, recorderState)) {
            h_2 result = stateRecord.A;
            u.c_2 newSnapshot;
            // The record is derived and written under the shared lock. The observer is called
            // after the lock is released.
            synchronized (g_2.b) {
                newSnapshot = g_2.a();
                h_2 derived = g_2.b(result, stateRecord, newSnapshot, validSnapshotStateRecord);
                derived.c = recorderState;
            }
            oa.l_2 observer = ((b_2) newSnapshot).c;

            if (observer != null) {
                observer.i(stateRecord);
            }
        }
    }

    public final void startRecording(Context context, a_2 activityResult, File outputFile) {
        n2.i(context, "context");
        n2.i(activityResult, "result");
        this.activityResult = activityResult;
        this.outputFile = outputFile;
        Intent intent = new Intent(context, ScreenRecorderService.class);
        // Unbinding a connection that is not bound throws IllegalArgumentException. That case is
        // expected on the first call.
        try {
            context.unbindService(this.connection);
        } catch (Throwable th) {
            n2.o(th);
        }
        RecorderService recorderService = this.recorderService;
        if (recorderService != null) {
            recorderService.onDestroy();
        }
        // The previous service is stopped before a new one is started, so each call begins a fresh
        // recording.
        context.stopService(new Intent(context, ScreenRecorderService.class));
        Object obj = f_2.a;
        // API 26 and later take a separate start path. Older versions use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            d_2.b(context, intent);
        } else {
            context.startService(intent);
        }
        // Flag 1 is BIND_AUTO_CREATE. Recording begins in onServiceConnected, not here.
        context.bindService(intent, this.connection, 1);
    }
}

/*
 * View model that drives screen recording. startScreenRecording stores the projection permission
 * result and output file, tears down any earlier recording service, then starts and binds a fresh
 * ScreenRecorderService. When the binding connects, the service gets a callback that copies its
 * state into recorderState, a ScreenRecorderService gets the stored result for media projection,
 * and recording starts to the stored file. The context used for binding is kept so that onCleared
 * can unbind.
 */
package easy.piano.learn.grand.piano.view_model;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import easy.piano.learn.grand.piano.model.RecorderState;
import easy.piano.learn.grand.piano.service.RecorderService;
import easy.piano.learn.grand.piano.service.ScreenRecorderService;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RecorderModel extends ViewModel {
    /**
     * No null check is made on this value before it reaches startRecording.
     */
    private File outputFile;
    @SuppressLint("StaticFieldLeak")
    private RecorderService recorderService;
    /**
     * Starts as IDLE and is later updated by the service through RecorderStateUpdater.
     */
    private RecorderState recorderState;
    private final ServiceConnection connection;
    private ActivityResult activityResult;
    /**
     * The context of the last bindService call. onCleared unbinds through it and then clears it.
     */
    private Context boundContext;

    public RecorderModel() {
        RecorderState initialValue = RecorderState.IDLE;
        this.recorderState = initialValue;

        // The connection reads activityResult and outputFile, so startScreenRecording must set them
        // before binding.
        this.connection = new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ScreenRecorderService screenRecorderService;
                Intrinsics.checkNotNullParameter(componentName, "className");
                Intrinsics.checkNotNullParameter(iBinder, "service");

                // The cast expects the service's binder to be a RecorderService.LocalBinder, and
                // any other binder throws ClassCastException.
                RecorderService.LocalBinder localBinder = (RecorderService.LocalBinder) iBinder;
                RecorderModel.this.recorderService = localBinder.getService();
                RecorderService recorderService = RecorderModel.this.recorderService;

                if (recorderService != null) {
                    // The callback holds this model, so every state change the service reports
                    // goes through setRecorderState.
                    recorderService.setOnStateChanged(new RecorderStateUpdater(RecorderModel.this));
                }
                RecorderService captureService = RecorderModel.this.recorderService;

                if (captureService instanceof ScreenRecorderService) {
                    screenRecorderService = (ScreenRecorderService) captureService;
                } else {
                    screenRecorderService = null;
                }
                if (screenRecorderService != null) {
                    ActivityResult result = RecorderModel.this.activityResult;
                    // This throws if no result was stored, so a connection that arrives before
                    // startScreenRecording has run fails here.
                    Intrinsics.checkNotNull(result);
                    screenRecorderService.initMediaProjection(result);
                }
                RecorderService serviceToStart = RecorderModel.this.recorderService;
                if (serviceToStart != null) {
                    // Called on every connect, so each new binding starts a recording with the
                    // most recently stored file.
                    serviceToStart.startRecording(RecorderModel.this.outputFile);
                }
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
                Intrinsics.checkNotNullParameter(componentName, "arg0");
                RecorderModel.this.recorderService = null;
            }
        };
    }

    public final void setRecorderState(RecorderState recorderState) {
        Intrinsics.checkNotNullParameter(recorderState, "<set-?>");
        // When the comparison of the stored value with the new one returns true, nothing is
        // written.
        if (!Intrinsics.areEqual(this.recorderState, recorderState)) {
            this.recorderState = recorderState;
        }
    }

    public final RecorderState getRecorderState() {
        return this.recorderState;
    }

    /**
     * Fields are set first, then the old binding and service are torn down, and only then is the
     * new service started and bound. The asynchronous connect callback therefore reads this call's
     * result and file.
     */
    public final void startScreenRecording(Context context, ActivityResult activityResult, File outputFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        this.activityResult = activityResult;
        this.outputFile = outputFile;
        Intent intent = new Intent(context, ScreenRecorderService.class);
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound, as
            // on the first call, and that failure is discarded.
            context.unbindService(this.connection);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        RecorderService recorderService = this.recorderService;
        if (recorderService != null) {
            // The stored old instance is shut down directly, then stopService asks the system to
            // stop the service.
            recorderService.onDestroy();
        }
        context.stopService(new Intent(context, ScreenRecorderService.class));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the service is started in the foreground, which requires it to call
            // startForeground soon after starting. Older versions use a plain start.
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while bound. The
        // connection fires asynchronously, so recording begins after this method returns.
        context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        this.boundContext = context;
    }

    /** The screen is gone for good: the binding made above is undone. */
    @Override
    protected void onCleared() {
        // Skipped when startScreenRecording never ran. Only the most recent context is unbound.
        if (this.boundContext != null) {
            this.boundContext.unbindService(this.connection);
            this.boundContext = null;
        }
    }
}

/*
 * Keeps a recording in the foreground and reports its start and end to a bound client. The client
 * binds and gets the instance through LocalBinder, then starts it so that onStartCommand shows the
 * ongoing notification. It then hands over a MediaRecorder with setRecorder and calls
 * startRecording. Stopping happens in onDestroy, which releases the recorder, reports IDLE and
 * swaps the ongoing notification for the finished one.
 */
package easy.piano.learn.grand.piano.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.MediaRecorder
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.model.RecorderState
import easy.piano.learn.grand.piano.receiver.FinishedNotificationReceiver
import java.io.File

/**
 * A bound foreground service that owns a [MediaRecorder]: it runs with the "active_recording"
 * notification (id 1), reports [RecorderState.ACTIVE] when recording starts and
 * [RecorderState.IDLE] when it ends, and then posts the "recording_finished" notification (id 2)
 * whose delete action reaches [FinishedNotificationReceiver].
 */
open class RecorderService : Service() {

    inner class LocalBinder : Binder() {
        /**
         * Returns the service object itself, so a bound client in the same process calls its
         * methods directly.
         */
        fun getService(): RecorderService = this@RecorderService
    }

    private val binder = LocalBinder()
    private var recorder: MediaRecorder? = null
    private var outputFile: File? = null

    var onStateChanged: ((RecorderState) -> Unit)? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification =
            NotificationCompat.Builder(this, "active_recording")
                .setSmallIcon(R.drawable.icon128)
                .setContentTitle(getNotificationTitle())
                .setOngoing(true)
                .build()
        ServiceCompat.startForeground(this, 1, notification, getForegroundType() ?: 0)
        // With START_NOT_STICKY, the system does not recreate the service on its own if the
        // process is killed.
        return START_NOT_STICKY
    }

    // Not named getForegroundServiceType: Service has a final method of that name.
    open fun getForegroundType(): Int? = null

    open fun getNotificationTitle(): String = getString(R.string.active_recording)

    fun setRecorder(recorder: MediaRecorder) {
        this.recorder = recorder
    }

    open fun startRecording(outputFile: File?) {
        this.outputFile = outputFile
        // The base class only stores the file and reports ACTIVE; it does not touch the recorder.
        onStateChanged?.invoke(RecorderState.ACTIVE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy may be called by the owner before the system calls it: only the first call
        // finds a recorder to stop.
        val recorder = recorder ?: return
        this.recorder = null
        // MediaRecorder.stop throws when nothing valid was recorded; that failure is ignored so
        // that release, the IDLE report and the notification swap still happen.
        runCatching { recorder.stop() }
        recorder.release()
        onStateChanged?.invoke(RecorderState.IDLE)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        val file = outputFile ?: return
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras name the
        // latest finished file.
        val delete =
            PendingIntent.getBroadcast(
                this,
                0,
                Intent(this, FinishedNotificationReceiver::class.java)
                    .putExtra("action", "DELETE")
                    .putExtra("fileName", file.name),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val notification =
            NotificationCompat.Builder(this, "recording_finished")
                .setSmallIcon(R.drawable.icon128)
                .setContentTitle(getString(R.string.recording_finished))
                .setContentText(file.name)
                .addAction(0, getString(R.string.creations_delete), delete)
                .build()
        // Id 2 differs from the ongoing id 1, and a later finished recording replaces this
        // notification.
        NotificationManagerCompat.from(this).notify(2, notification)
    }
}

/*
 * Runs ScreenRecorderService with RecorderModel under Robolectric, using DeviceMediaRecorder so
 * that a recorder which cannot prepare fails as it would on a device. A successful recording runs
 * in the foreground until the service is destroyed. Destruction releases the recorder, stops the
 * capture session, resets the model to IDLE and posts a finished notification whose delete action
 * removes the file. The other tests cover a recorder that cannot prepare and a delete request that
 * points outside the recordings folder.
 */
package easy.piano.learn.grand.piano.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Environment
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import easy.piano.learn.grand.piano.model.RecorderState
import easy.piano.learn.grand.piano.receiver.FinishedNotificationReceiver
import easy.piano.learn.grand.piano.view_model.RecorderModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaRecorder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaRecorder::class])
class ScreenRecorderServiceTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "My Piano Keyboard")
    private val notifications = shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** The service as the system runs it: created, and handed to whoever binds to it. */
    private fun boundService() =
        Robolectric.buildService(ScreenRecorderService::class.java).create().also {
            shadowOf(activity.application).setComponentNameAndServiceForBindService(
                ComponentName(activity, ScreenRecorderService::class.java),
                it.get().onBind(null),
            )
        }

    /** The capture session the system hands over with the user's consent. */
    private class Projection : IMediaProjection.Default() {
        /**
         * Set by stop(), so the test can see that teardown ended the capture session.
         */
        var stopped = false

        override fun stop() {
            stopped = true
        }
    }

    @Test
    fun screenRecordingRunsInForegroundAndItsFileCanBeDeleted() {
        val controller = boundService()
        val service = controller.get()
        val file = File(folder.apply { mkdirs() }, "Rec_1.mp4").apply { writeText("video") }
        val model = RecorderModel()
        val projection = Projection()
        // attachInterface makes queryLocalInterface on that descriptor return the projection
        // itself, so a stop on the service side reaches this object.
        val token = Binder().apply { attachInterface(projection, "android.media.projection.IMediaProjection") }
        val consent = Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token)
        model.startScreenRecording(activity, ActivityResult(Activity.RESULT_OK, consent), file)
        // The model asks for the service to be started, and the test then runs that start itself.
        assertEquals(ScreenRecorderService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        controller.startCommand(0, 1) // what the system does for the start request
        shadowOf(Looper.getMainLooper()).idle() // the binding connects
        val running = shadowOf(service).lastForegroundNotification
        assertEquals("active_recording", running.channelId)
        assertEquals("Recording the screen", running.extras.getString("android.title"))
        assertEquals(RecorderState.ACTIVE, model.getRecorderState())
        // The recorder is a private field named recorder on RecorderService, read here by
        // reflection, so renaming that field breaks this test.
        val field = RecorderService::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        val recorder = shadowOf(field.get(service) as MediaRecorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        assertEquals(file.absolutePath, recorder.outputPath)

        // Destroying the service is what ends the recording here; the state, recorder, foreground,
        // projection and finished notification are all checked afterwards.
        controller.destroy()
        assertEquals(RecorderState.IDLE, model.getRecorderState())
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(projection.stopped)
        val finished = notifications.getNotification(2)
        assertEquals("recording_finished", finished.channelId)
        // Sending the first action's PendingIntent and idling delivers it, which deletes the file
        // and cancels notification 2.
        finished.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(file.exists())
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun recorderThatCannotPrepareEndsTheServiceInsteadOfStarting() {
        val controller = boundService()
        val service = controller.get()
        // The folder is missing, so the recorder cannot open its output file.
        val file = File(File(folder, "missing"), "Rec_2.mp4")
        val model = RecorderModel()
        // The result carries no data, and the missing folder makes prepare throw in
        // DeviceMediaRecorder.
        model.startScreenRecording(activity, ActivityResult(Activity.RESULT_OK, null), file)
        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RecorderState.IDLE, model.getRecorderState())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Nothing was recorded, so no finished notification is posted.
        assertNull(notifications.getNotification(2))
    }

    @Test
    fun receiverDeletesNothingOutsideItsFolder() {
        val outside = File(folder.parentFile, "keep.mp4").apply { parentFile!!.mkdirs(); writeText("x") }
        val manager = activity.getSystemService(NotificationManager::class.java)
        manager.notify(2, Notification.Builder(activity, "recording_finished").setSmallIcon(1).build())
        // The name climbs out of the recordings folder to keep.mp4 beside it; the receiver must
        // leave that file in place and still cancel notification 2.
        val intent = Intent().putExtra("action", "DELETE").putExtra("fileName", "../keep.mp4")
        FinishedNotificationReceiver().onReceive(activity, intent)
        assertTrue(outside.exists())
        assertNull(notifications.getNotification(2))
    }
}

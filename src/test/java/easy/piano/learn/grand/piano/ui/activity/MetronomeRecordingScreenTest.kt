/*
 * Drives the piano screen's metronome and recording controls through its view binding. The
 * activity is built once per test as a property, after the init block grants the audio, media and
 * notification permissions. The main looper is advanced with idle, so timers and the metronome's
 * scheduled ticks run on virtual time. Private fields (the metronome, the mic recorder, the
 * recorder service's recorder) are reached by reflection so their shadows can report sounds played
 * and recorder state. Recordings are checked in the RecordsDatabaseHelper table and through the
 * activity that the stop path starts.
 */
package easy.piano.learn.grand.piano.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import app.ui.binding.TabPagerBinding
import database.RecordsDatabaseHelper
import databinding.ivMetronome
import databinding.metronomeLayout
import databinding.recordLayout
import databinding.tvMicRecord
import databinding.tvRecord
import databinding.tvScreenRecord
import easy.piano.learn.grand.piano.service.DeviceMediaRecorder
import easy.piano.learn.grand.piano.service.RecorderService
import easy.piano.learn.grand.piano.service.ScreenRecorderService
import easy.piano.learn.grand.piano.R
import java.time.Duration
import metronome.Metronome
import metronome.MetronomeTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceMediaRecorder::class])
class MetronomeRecordingScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before controller is built
     * and the activity starts with the permissions already granted.
     */
    init {
        shadowOf(app).grantPermissions(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    }

    /**
     * setup takes the activity through create, start and resume. The controller is kept so a test
     * can later pause, stop and destroy it.
     */
    private val controller = Robolectric.buildActivity(PianoKeyBoardActivity::class.java).setup()
    private val activity = controller.get()
    private val binding = activity.binding

    /**
     * Advances the main looper's virtual clock by ms, running every task due within that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * The drawable resource the image was last set from, used to tell the play, pause and checked
     * icons apart.
     */
    private fun icon(view: android.widget.ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun metronomePanelPlaysThePatternSet() {
        binding.ivMetronome.performClick()
        val panel = binding.metronomeLayout
        assertEquals(View.VISIBLE, panel.root.visibility)
        // At 120 bpm a beat lasts 500 ms, and 2 subdivisions put a tick every 250 ms.
        panel.sliderBpm.value = 120F
        assertEquals("Allegro", panel.tvBpmLabel.text.toString())
        panel.sliderBeats.value = 3F
        panel.sliderSubdivisions.value = 2F
        panel.ivPlay.performClick()
        assertEquals(R.drawable.ic_pause_filled, icon(panel.ivPlay))
        assertEquals(R.drawable.ic_metro_checked, icon(binding.ivMetronome))
        val field = PianoKeyBoardActivity::class.java.getDeclaredField("metronome").apply { isAccessible = true }
        val sounds = MetronomeTest.soundsOf(field.get(activity) as Metronome)
        // Eleven steps of 250 ms reach 2750 ms, so ticks fall at 0, 250 … 2750. That is twelve
        // ticks, or two full bars of 3 beats × 2 subdivisions, split 2, 4 and 6 across the three
        // tick sounds.
        repeat(11) { idle(250) }
        assertEquals(listOf(2, 4, 6), MetronomeTest.TICKS.map { sounds.getResourcePlaybacks(it).size })
        panel.ivPlay.performClick()
        idle(1000)
        // Another second after stopping must add nothing, so the total stays at twelve.
        assertEquals(12, MetronomeTest.TICKS.sumOf { sounds.getResourcePlaybacks(it).size })
        assertEquals(R.drawable.ic_play_filled, icon(panel.ivPlay))
        assertEquals(R.drawable.ic_metro_un_checked, icon(binding.ivMetronome))
        panel.ivClose.performClick()
        assertEquals(View.GONE, panel.root.visibility)
    }

    @Test
    fun micRecordingIsSavedAndMyCreationsOpens() {
        binding.tvRecord.performClick()
        binding.recordLayout.tvMicRecord.performClick()
        // 2.1 s of virtual time is enough for the timer on the record button to show 00:02.
        idle(2100)
        assertEquals("00:02", binding.tvRecord.text.toString())
        // Tapping the record button again stops the mic recording, which writes the row, shows the
        // toast and opens the list of recordings.
        binding.tvRecord.performClick()
        val db = RecordsDatabaseHelper(activity).readableDatabase
        db.rawQuery("SELECT file_name, file_path, record_time, record_type FROM records", null).use {
            assertTrue(it.moveToFirst())
            // The name is Rec_ followed by digits with an aac extension, and the path must end in
            // the Music/My Piano Keyboard folder with that same name.
            assertTrue(it.getString(0).matches(Regex("Rec_\\d+\\.aac")))
            assertTrue(it.getString(1).endsWith("Music/My Piano Keyboard/" + it.getString(0)))
            assertEquals("00:02", it.getString(2))
            assertEquals("MicRecord", it.getString(3))
        }
        assertEquals("Recording saved", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RecordedAudioActivity::class.java.name, next.component!!.className)
        assertEquals("MicRecord", next.getStringExtra("RecordType"))
        val creations = Robolectric.buildActivity(RecordedAudioActivity::class.java, next).setup().get()
        // Opened with the MicRecord extra, the recordings screen starts on its first tab.
        assertEquals(0, creations.binding<TabPagerBinding>().tabLayout.selectedTabPosition)
        assertEquals(app.getString(R.string.rec), binding.tvRecord.text.toString())
    }

    @Test
    fun leavingTheScreenStopsAndSavesARunningMicRecording() {
        binding.tvRecord.performClick()
        binding.recordLayout.tvMicRecord.performClick()
        idle(1100)
        val field = PianoKeyBoardActivity::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }
        // Shadow of the mic recorder, taken while the recording runs so its state can still be
        // read after the screen is destroyed.
        val recorder = shadowOf(field.get(activity) as MediaRecorder)
        activity.onBackPressedDispatcher.onBackPressed()
        // Confirming the exit dialog and then ending the lifecycle must release the recorder and
        // still save the one second recorded. Unlike the stop button, this path must not open the
        // recordings screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        RecordsDatabaseHelper(app).readableDatabase.rawQuery("SELECT record_time FROM records", null).use {
            assertTrue(it.moveToFirst())
            assertEquals("00:01", it.getString(0))
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        // the timer no longer runs against the closed screen
        idle(2000)
        // Two more virtual seconds would have changed the label if the timer were still ticking.
        assertEquals(app.getString(R.string.rec), binding.tvRecord.text.toString())
    }

    @Test
    fun screenRecordingStartsTheRecorderServiceOnConsent() {
        // What the system provides: the service to bind to, and unbinding an unbound connection throws.
        val service = Robolectric.buildService(ScreenRecorderService::class.java).create().get()
        // Makes bindService for ScreenRecorderService deliver the binder of the service built
        // here, so the test can read that service's recorder afterwards.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ScreenRecorderService::class.java),
            service.onBind(null),
        )
        // As on a device, unbinding a connection that was never bound now throws, so an unbalanced
        // unbind fails the test.
        shadowOf(app).setUnbindServiceShouldThrowIllegalArgument(true)
        // a mic recording made and stopped first
        binding.tvRecord.performClick()
        binding.recordLayout.tvMicRecord.performClick()
        binding.tvRecord.performClick()
        // Removes the recordings screen that the stop queued, so later checks see only what the
        // screen recording starts.
        shadowOf(activity).nextStartedActivity
        binding.tvRecord.performClick()
        binding.recordLayout.tvScreenRecord.performClick()
        // Screen recording first asks for consent with an activity for result. Answering it with
        // RESULT_OK and an empty Intent is what starts the recorder service.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        val started = shadowOf(activity).nextStartedService
        assertEquals(ScreenRecorderService::class.java.name, started.component!!.className)
        idle(1100)
        assertEquals("00:01", binding.tvRecord.text.toString())
        // The recorder is a field declared on RecorderService, read from the ScreenRecorderService
        // instance bound above.
        val field = RecorderService::class.java.getDeclaredField("recorder").apply { isAccessible = true }
        val recorder = shadowOf(field.get(service) as MediaRecorder)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        // Video goes to Movies/My Piano Keyboard as Rec_ plus digits with an mp4 extension.
        assertTrue(recorder.outputPath.matches(Regex(".*/Movies/My Piano Keyboard/Rec_\\d+\\.mp4")))
        // the record button ends it on the screen without reaching the mic recorder released before
        binding.tvRecord.performClick()
        assertEquals(app.getString(R.string.rec), binding.tvRecord.text.toString())
    }
}

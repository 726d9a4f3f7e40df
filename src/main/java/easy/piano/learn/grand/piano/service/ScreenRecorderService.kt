/*
 * Records the device screen and microphone audio into an MP4 file through a MediaProjection.
 * initMediaProjection must run first: it turns the permission result into a projection and, on
 * Android 14+, registers a stop callback. startRecording then mirrors the default display into a
 * virtual display whose surface feeds a MediaRecorder. The projection, virtual display and
 * callback are shared fields that onDestroy tears down. It runs from the service lifecycle, after
 * a failed prepare, or when the projection stops.
 */
package easy.piano.learn.grand.piano.service

import android.app.Activity
import android.content.pm.ServiceInfo
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import androidx.activity.result.ActivityResult
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.model.VideoResolution
import java.io.File

class ScreenRecorderService : RecorderService() {

    private var activityResult: ActivityResult? = null
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null
    private var projectionCallback: MediaProjection.Callback? = null

    override fun getForegroundType(): Int? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
        } else {
            null
        }
    }

    override fun startRecording(outputFile: File?) {
        val displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
        // Real metrics give the full physical size, so a 1080x2400 screen yields a 1080x2400 video
        // and virtual display.
        val metrics = DisplayMetrics().also { display.getRealMetrics(it) }
        val videoResolution = VideoResolution(
            metrics.widthPixels,
            metrics.heightPixels,
            metrics.densityDpi,
            display.refreshRate.toInt()
        )
        // The Context constructor exists from Android 12; older releases use the no-argument one.
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(this)
        } else {
            MediaRecorder()
        }
        recorder.apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setOutputFile(outputFile?.absolutePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // 10,000,000 bits per second at a fixed 45 frames per second; the refresh rate read
            // above does not set the frame rate.
            setVideoEncodingBitRate(10000000)
            setVideoFrameRate(45)
            setVideoSize(videoResolution.width, videoResolution.height)
        }
        // Without a projection from initMediaProjection, this stays null and nothing is mirrored.
        virtualDisplay = mediaProjection?.createVirtualDisplay(
            getString(R.string.app_name),
            videoResolution.width, videoResolution.height,
            videoResolution.density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            null, null, null
        )
        // 准备MediaRecorder，失败时释放它并停止服务
        runCatching { recorder.prepare() }.onFailure {
            // The unprepared recorder is still handed to the base class before the service tears
            // itself down and returns early.
            setRecorder(recorder)
            onDestroy()
            stopSelf()
            return
        }
        recorder.start()
        // The surface is attached only after start, so mirrored frames reach a running encoder.
        virtualDisplay?.surface = recorder.surface
        setRecorder(recorder)
        super.startRecording(outputFile)
    }

    fun initMediaProjection(activityResult: ActivityResult) {
        this.activityResult = activityResult
        val mediaProjectionManager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        runCatching {
            // The result code is always passed as RESULT_OK, and a missing intent leaves the
            // projection null without error.
            mediaProjection = this.activityResult?.data?.let {
                mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, it)
            }
        }.onFailure {
            onDestroy() // 获取MediaProjection失败时停止服务
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // 在android 14+，需要先注册回调后才能调用MediaProjection#createVirtualDisplay
            mediaProjection?.registerCallback(object : MediaProjection.Callback() {
                // Kept so onDestroy can unregister this exact callback.
                init { projectionCallback = this }
                override fun onStop() {
                    onDestroy()
                }
            }, null)
        }
    }

    override fun onDestroy() {
        // Base teardown runs before the display and projection are released.
        super.onDestroy()
        virtualDisplay?.release()
        // The capture session ends with the service; its callback goes first, so the stop does not
        // come back here.
        projectionCallback?.let { mediaProjection?.unregisterCallback(it) }
        mediaProjection?.stop()
        mediaProjection = null
    }

    override fun getNotificationTitle(): String {
        return getString(R.string.recording_screen)
    }
}

/*
 * Robolectric shadow, installed with @Config(shadows), that adds state checks to MediaRecorder.
 * Each override checks first and then calls the ShadowMediaRecorder method, so the shadow's own
 * state still advances.
 */
package easy.piano.learn.grand.piano.service

import android.media.MediaRecorder
import java.io.RandomAccessFile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * MediaRecorder with the device's rules that Robolectric's shadow leaves out: prepare opens the
 * output file (and throws when it cannot), start needs a prepared recorder, stop a running one.
 */
@Implements(MediaRecorder::class)
class DeviceMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun prepare() {
        // Opening in "rw" mode creates the file, or throws FileNotFoundException when its folder
        // is missing; a recorder with no output path skips this.
        outputPath?.let { RandomAccessFile(it, "rw").close() }
        super.prepare()
    }

    @Implementation
    override fun start() {
        check(state == STATE_PREPARED) { "start called in state $state" }
        super.start()
    }

    @Implementation
    override fun stop() {
        check(state == STATE_RECORDING) { "stop called in state $state" }
        super.stop()
    }
}

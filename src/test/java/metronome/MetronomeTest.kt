/*
 * Drives Metronome with a bare ComponentActivity and its lifecycle under Robolectric. Time moves
 * only through idleFor on the main looper. heard() reads the shadow SoundPool's playback count for
 * each tick resource and returns only what is new since the last call.
 */
package metronome

import android.media.SoundPool
import android.os.Looper
import androidx.activity.ComponentActivity
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.model.Beats
import easy.piano.learn.grand.piano.model.Bpm
import easy.piano.learn.grand.piano.model.BpmLabeling
import easy.piano.learn.grand.piano.model.Subdivisions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool

@RunWith(RobolectricTestRunner::class)
class MetronomeTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * JUnit makes a new instance per test, so every test gets a fresh activity and metronome.
     */
    private val metronome = Metronome(controller.get(), controller.get().lifecycle)
    /**
     * Playback counts per tick kind at the last heard() call, in TICKS order.
     */
    private var seen = listOf(0, 0, 0)

    /** The ticks played since the last call: S strong, W weak, s subdivision. */
    private fun heard(): String {
        val now = soundsOf(metronome).let { pool -> TICKS.map { pool.getResourcePlaybacks(it).size } }
        // Output is grouped by kind, not by time: counts [2, 1, 3] after seen [1, 1, 1] give
        // "Sss". Tests therefore call heard() after every single tick to keep the order.
        val ticks = now.indices.joinToString("") { "SWs"[it].toString().repeat(now[it] - seen[it]) }
        seen = now
        return ticks
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun ticksFollowBeatsSubdivisionsAndRate() {
        metronome.bpm = Bpm(120)
        metronome.beats = Beats(3)
        metronome.subdivisions = Subdivisions(2)
        metronome.setRunning(true)
        // The start adds a strong tick at time 0, so the eleven 250 ms steps bring the total to
        // twelve ticks.
        val heard = StringBuilder(heard())
        // 120 bpm in halves: one tick every 250 ms.
        repeat(11) {
            // Nothing at 249 ms and one tick at 250 ms pins the interval to the millisecond.
            idle(249)
            assertEquals("", heard())
            idle(1)
            heard.append(heard())
        }
        // Three beats of two halves repeat S s W s W s.
        assertEquals("SsWsWsSsWsWs", heard.toString())
        metronome.setRunning(false)
        assertNull(metronome.timerJob)
        idle(2000)
        assertEquals("", heard())
    }

    @Test
    fun valuesChangedWhileRunningApply() {
        metronome.beats = Beats(2)
        metronome.setRunning(true)
        // 80 bpm is 750 ms a beat, so the strong tick at 0 and the weak at 750 both fall in this
        // window.
        idle(750) // 80 bpm
        assertEquals("SW", heard())
        metronome.bpm = Bpm(240)
        metronome.subdivisions = Subdivisions(2)
        // The tick already timed at 80 bpm comes at 1500 ms as beat 2's second half, then every 125 ms.
        val heard = StringBuilder()
        repeat(5) {
            idle(if (it == 0) 750 else 125)
            heard.append(heard())
        }
        // At 240 bpm in halves a tick comes every 60000 / 240 / 2 = 125 ms.
        assertEquals("sSsWs", heard.toString())
    }

    @Test
    fun stopsWhenTheLifecycleEnds() {
        metronome.setRunning(true)
        assertNotNull(metronome.timerJob)
        // Destroying the owner's lifecycle must cancel the timer without a call to setRunning.
        controller.pause().stop().destroy()
        assertNull(metronome.timerJob)
        // Drops the start tick, so only ticks after destruction are counted.
        heard()
        idle(5000)
        assertEquals("", heard())
    }

    @Test
    fun markingBrackets() {
        // Each pair gives the lowest and highest bpm for one labeling, in enum order: 30 and 59
        // both map to the first labeling, 60 and 65 to the second.
        val marks = listOf(30, 59, 60, 65, 66, 75, 76, 107, 108, 119, 120, 167, 168, 199, 200, 252)
            .map { Bpm(it).getLabeling() }
        val expected = BpmLabeling.values().flatMap { listOf(it, it) }
        assertEquals(expected, marks)
        assertEquals(R.string.allegro, Bpm(120).getLabeling().labelRes)
        // Bpm accepts 30 to 252; a constructor that succeeds for 29 or 253 fails the test.
        listOf(29, 253).forEach { v -> runCatching { Bpm(v) }.onSuccess { throw AssertionError("$v accepted") } }
    }

    companion object {
        /**
         * The order must match the "SWs" letters in heard().
         */
        val TICKS = listOf(R.raw.tick_strong, R.raw.tick_weak, R.raw.tick_sub)

        fun soundsOf(metronome: Metronome): ShadowSoundPool {
            // Reads the private soundPool field by reflection, so renaming that field breaks these
            // tests.
            val field = Metronome::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
            return shadowOf(field.get(metronome) as SoundPool)
        }
    }
}

/*
 * Plays timed click sounds from a SoundPool in a coroutine loop bound to a Lifecycle.
 * setRunning(true) starts a fresh loop that counts ticks within beats, and setRunning(false)
 * cancels it. On destroy, the lifecycle observer stops the loop and releases the pool.
 */
package metronome

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.model.Beats
import easy.piano.learn.grand.piano.model.Bpm
import easy.piano.learn.grand.piano.model.Subdivisions
import easy.piano.learn.grand.piano.model.Tick
import easy.piano.learn.grand.piano.model.TickType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A metronome whose timer runs in the lifecycle's coroutine scope, so it stops when the lifecycle
 * is destroyed. Each beat is split into [subdivisions] ticks, one every 60 000 / bpm / subdivisions
 * ms: the first beat's first tick is strong, the other beats' first ticks weak, the rest subdivision
 * ticks. The values are read tick by tick, so changes apply while it runs.
 */
class Metronome(context: Context, private val lifecycle: Lifecycle) {

    var bpm = Bpm(Bpm.DEFAULT)
    var beats = Beats(Beats.DEFAULT)
    var subdivisions = Subdivisions(Subdivisions.DEFAULT)

    /** The running timer, null while stopped. */
    var timerJob: Job? = null
        private set

    /**
     * The pool plays at most two streams, so a tick can overlap the end of the previous one.
     */
    private val soundPool =
        SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            ).build()
    private val sounds =
        mapOf(
            TickType.STRONG to soundPool.load(context, R.raw.tick_strong, 1),
            TickType.WEAK to soundPool.load(context, R.raw.tick_weak, 1),
            TickType.SUB to soundPool.load(context, R.raw.tick_sub, 1),
        )

    init {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The loop is cancelled before the pool is released, so no later tick reaches
                    // the released SoundPool.
                    setRunning(false)
                    soundPool.release()
                }
            },
        )
    }

    fun setRunning(running: Boolean) {
        // Any running loop is cancelled first, so only one runs at a time; calling with true while
        // running restarts at beat 1.
        timerJob?.cancel()
        timerJob = null
        if (!running) return
        timerJob =
            lifecycle.coroutineScope.launch {
                var beat = 1
                var sub = 1
                var next = SystemClock.uptimeMillis()
                while (isActive) {
                    // With beats 3 and subdivisions 2, the sequence is STRONG, SUB, WEAK, SUB,
                    // WEAK, SUB, then STRONG again.
                    val type = if (sub > 1) TickType.SUB else if (beat == 1) TickType.STRONG else TickType.WEAK
                    play(Tick(beat, type, false))
                    // The next tick is timed from the planned start, so playing takes no time off.
                    next += 60_000L / bpm.value / subdivisions.value
                    // The interval uses integer division, so 120 bpm with 2 subdivisions gives 250
                    // ms and 90 bpm with 1 gives 666 ms, and neither value may be 0; a negative
                    // wait after a late tick returns at once so the loop catches up.
                    delay(next - SystemClock.uptimeMillis())
                    // The counters are compared with the current values, so lowering subdivisions
                    // or beats mid-run wraps them at the next tick.
                    if (++sub > subdivisions.value) {
                        sub = 1
                        if (++beat > beats.value) beat = 1
                    }
                }
            }
    }

    private fun play(tick: Tick) {
        soundPool.play(sounds.getValue(tick.type), 1F, 1F, 1, 0, 1F)
    }
}

/*
 * A horizontally scrollable piano keyboard view. In onMeasure it sizes itself from a key drawable
 * and works out the scale. On its first draw it builds a Piano with that scale, then draws the
 * white key rows and, over them, the black key rows, each with a coloured label badge. Touches are
 * hit-tested against the keys in scrolled coordinates: a hit plays a note on the synthesizer
 * channel, notifies the listener and schedules a delayed KeyDownTask, and the key stays in
 * pressedKeys until its finger lifts or slides off. In dragging mode, horizontal moves set a seek
 * bar's progress instead; scrollToProgress turns a progress value into a scroll offset.
 */
package easy.piano.learn.grand.piano.piano

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.piano.entity.Piano
import easy.piano.learn.grand.piano.piano.entity.PianoKey
import easy.piano.learn.grand.piano.piano.listener.OnPianoListener
import easy.piano.learn.grand.piano.view_model.FluidSynthNative
import keyshow.PianoKeyShow
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlin.math.sqrt

class PianoKeyBoard(private val context: Context, set: AttributeSet?) : View(context, set) {
    /**
     * Built lazily in onDraw and rebuilt by setPianoKeyShow and setKeyBoardSize; its key arrays
     * are read again on every draw.
     */
    private var piano: Piano? = null
    private var maxStream = 0
    private var pianoSeekBar: AppCompatSeekBar? = null
    /**
     * Stays -1 until setPianoChannel is called, and is passed unchanged to every playNote call.
     */
    private var pianoChannel: Int = -1
    /**
     * Read only to compute the size value sent to onPianoClick.
     */
    private var pianoKeys = 88
    /**
     * Last value given to scrollToProgress, so refreshProgress can apply it again.
     */
    private var progress = 0
    /**
     * Raw screen coordinates recorded at pointer down in dragging mode; ACTION_MOVE measures its
     * distance from them.
     */
    private var startX = 0f
    private var startY = 0f
    private var dualPiano = false
    private var midiSynthesizer: FluidSynthNative? =
        null
    /**
     * Ratio of usable height to the key drawable's intrinsic height, set in onMeasure and passed
     * to each new Piano.
     */
    private var scale = 1.0f
    private var pianoListener: OnPianoListener? = null
    /**
     * Each row index picks a colour from pianoWhiteKeyColors, so there can be at most nine white
     * rows.
     */
    private var whitePianoKeys: ArrayList<Array<PianoKey>>? = null
    private var blackPianoKeys: ArrayList<Array<PianoKey>>? = null
    private var pianoKeyShow: PianoKeyShow = PianoKeyShow.AllKeys
    private val paint = Paint()
    private var keyBoardSize = 1.5f
    private var isDragging = false
    /**
     * Reused badge rectangle; the label text is centred on whatever bounds it was last given.
     */
    private val square = RectF()
    private var canPress = true
    var layoutWidth = 0
        private set

    companion object {
        const val ZERO = 0

        @JvmStatic
        fun getMidiSynthesizer(keyBoard: PianoKeyBoard): FluidSynthNative? {
            return keyBoard.midiSynthesizer
        }

        @JvmStatic
        fun getPianoChannel(keyBoard: PianoKeyBoard): Int {
            return keyBoard.pianoChannel
        }

        /**
         * Applies the stored progress again, which helps once layoutWidth or pianoWidth has
         * changed.
         */
        @JvmStatic
        fun refreshProgress(keyBoard: PianoKeyBoard) {
            keyBoard.scrollToProgress(keyBoard.progress)
        }
    }

    /**
     * Is 0 until the piano exists; before that, scrollToProgress(100) with layoutWidth 1000 gives
     * an offset of -1000.
     */
    val pianoWidth: Int
        get() = piano?.pianoWidth ?: 0

    /**
     * Bounds of the window now on screen, in piano coordinates: the scroll offset and that offset
     * plus layoutWidth.
     */
    private var minRange = 0
    private var maxRange = 0

    /**
     * Raw movement in pixels a drag must exceed before it counts as seeking.
     */
    private val clickThreshold = 20

    /**
     * Delay in milliseconds before KeyDownTask runs after a press; setShortPlay scales it.
     */
    private var shortPress: Long = 800
    /**
     * Copy-on-write, so handleKeyRelease and ACTION_POINTER_UP can remove keys while iterating
     * without a ConcurrentModificationException.
     */
    private val pressedKeys = CopyOnWriteArrayList<PianoKey>()

    /**
     * One badge colour per white row; setPianoColors only accepts arrays of exactly nine.
     */
    private var pianoWhiteKeyColors: Array<String> =
        arrayOf("#FCBF49", "#48CAE4", "#95D5B2", "#80ED99", "#FF92AC", "#B8B8FF", "#E0B1CB", "#FFA7A8", "#74DAFF")

    private var pianoBlackKeyColors: String = "#00FFFFFF"
    /**
     * Makes onPianoInitFinish fire at most once.
     */
    private var isInitFinish = false



    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * Checks every white key and then every black key against one pointer. A key that is already
     * pressed is skipped, so a finger resting on it during ACTION_MOVE does not play it again.
     * Each new hit records the pointer id, plays the note, notifies the listener and schedules a
     * KeyDownTask: type 1 for white keys, 0 for black.
     */
    fun handleKeyPress(event: MotionEvent, index: Int) {
        // Adding scrollX converts view x to piano x: a touch at 100 with scrollX 500 hits the key
        // at 600.
        val x = event.getX(index).toInt() + scrollX
        val y = event.getY(index).toInt()

        whitePianoKeys?.forEach { row ->
            for (whiteKey in row) {
                if (!whiteKey.isPressed && whiteKey.contains(x, y)) {
                    whiteKey.keyDrawable?.state = intArrayOf(android.R.attr.state_pressed)
                    whiteKey.isPressed = true
                    whiteKey.fingerId = event.getPointerId(index)
                    pressedKeys.add(whiteKey)
                    post(RedrawTask(this, 1))
                    midiSynthesizer?.playNote(pianoChannel, whiteKey.note)

                    // The last argument rounds up to one decimal: 88 / (1.5 × 1.5) = 39.11 becomes
                    // 39.2. The x and y passed are the first pointer's unscrolled view
                    // coordinates.
                    pianoListener?.onPianoClick(
                        whiteKey.type,
                        event.x,
                        event.y,
                        ceil((pianoKeys / (keyBoardSize * 1.5f) * 10f).toDouble()).toFloat() / 10f
                    )
                    Log.e("HHHH","SSS  $shortPress")
                    Handler(Looper.getMainLooper()).postDelayed(KeyDownTask(this, whiteKey, 1), shortPress)

                }
            }
        }


        blackPianoKeys?.forEach { row ->
            for (blackKey in row) {
                if (!blackKey.isPressed && blackKey.contains(x, y)) {
                    blackKey.keyDrawable?.state = intArrayOf(android.R.attr.state_pressed)
                    blackKey.isPressed = true
                    blackKey.fingerId = event.getPointerId(index)
                    pressedKeys.add(blackKey)
                    post(RedrawTask(this, 0))
                    midiSynthesizer?.playNote(pianoChannel, blackKey.note)
                    // Same as above but with a divisor of keyBoardSize × 2: 88 / 3 = 29.33 becomes
                    // 29.4.
                    pianoListener?.onPianoClick(
                        blackKey.type,
                        event.x,
                        event.y,
                        ceil((pianoKeys / (keyBoardSize * 2f) * 10f).toDouble()).toFloat() / 10f
                    )
                    Handler(Looper.getMainLooper()).postDelayed(KeyDownTask(this, blackKey, 0), shortPress)
                }
            }
        }
    }

    /**
     * Releases this pointer's keys only once the pointer has left their bounds. ACTION_MOVE runs
     * this before handleKeyPress, so sliding a finger from one key to the next releases the first
     * key and presses the second.
     */
    fun handleKeyRelease(event: MotionEvent, index: Int) {
        val x = event.getX(index).toInt() + scrollX
        val y = event.getY(index).toInt()

        for (pianoKey in pressedKeys) {
            if (pianoKey.fingerId == event.getPointerId(index)) {
                if (!pianoKey.contains(x, y)) {
                    pianoKey.keyDrawable?.state = intArrayOf(-android.R.attr.state_pressed)
                    invalidate()
                    pianoKey.isPressed = false
                    pianoKey.resetFingerId()
                    pressedKeys.remove(pianoKey)
                }
            }
        }
    }

    /**
     * Maps progress 0–100 onto the scroll range. With pianoWidth 3000 and layoutWidth 1000,
     * progress 50 gives 0.5 × 2000 = 1000. Progress 0 and 100 are set exactly, so float truncation
     * cannot miss either end.
     */
    fun scrollToProgress(progress: Int) {
        val scrollOffset = when (progress) {
            ZERO -> ZERO
            100 -> pianoWidth - layoutWidth
            else -> (((progress / 100.0f) * (pianoWidth - layoutWidth)).toInt())
        }
        minRange = scrollOffset
        maxRange = scrollOffset + layoutWidth
        scrollTo(scrollOffset, ZERO)
        this.progress = progress
    }

    override fun onDraw(canvas: Canvas) {
        if (piano == null) {
            minRange = ZERO
            maxRange = layoutWidth
            piano = Piano(context, this.scale, this.pianoKeyShow, dualPiano, keyBoardSize)
        }

        this.whitePianoKeys = piano?.whitePianoKeys
        this.blackPianoKeys = piano?.blackPianoKeys

        // White keys are drawn first so that the black keys drawn later sit on top of them.
        whitePianoKeys?.forEachIndexed { index, whitePianoKey ->
            for (pianoKey in whitePianoKey) {
                // The colour is set again for every key, because a labelled key leaves the paint
                // set to black text.
                paint.color = Color.parseColor(pianoWhiteKeyColors[index])
                pianoKey.keyDrawable?.also {
                    it.draw(canvas)
                    if (pianoKey.keyLabel.isNotEmpty()) {
                        // The badge is built from half the key width. For a width of 100 (size
                        // 50), it spans left+20 to right−20 and bottom−83.3 to bottom−25.
                        val width =
                            (it.bounds.width() / 2).also { size ->
                                square.set(
                                    (it.bounds.left + (size / 2.5)).toFloat(),
                                    (it.bounds.bottom - size - (size / 1.5)).toFloat(),
                                    (it.bounds.right - (size / 2.5)).toFloat(),
                                    (it.bounds.bottom - (size / 2)).toFloat(),
                                )
                            }

                        canvas.drawRoundRect(
                            square,
                            if (dualPiano) 10f else 20f,
                            if (dualPiano) 10f else 20f,
                            paint
                        )
                        paint.color = Color.BLACK
                        val typeface = ResourcesCompat.getFont(context, R.font.lato_400)
                        paint.typeface = typeface
                        // The text size is a third of the half-width: 50 gives 16.7.
                        paint.textSize = width / 3f
                    }
                }
                if (pianoKey.keyLabel.isNotEmpty()) {
                    val fontMetrics: Paint.FontMetricsInt = paint.fontMetricsInt
                    val textX: Float = square.centerX()
                    // Subtracting the font's top and bottom metrics centres the glyph box
                    // vertically in the badge, not just the baseline.
                    val textY: Int =
                        ((square.bottom + square.top - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
                    paint.textAlign = Paint.Align.CENTER
                    canvas.drawText(pianoKey.keyLabel, textX, textY.toFloat(), paint)
                }
            }
        }

        blackPianoKeys?.forEach { blackPianoKey ->
            for (pianoKey in blackPianoKey) {
                paint.color = Color.parseColor(pianoBlackKeyColors)
                pianoKey.keyDrawable?.also {
                    pianoKey.keyDrawable?.also {
                        it.draw(canvas)
                    }
                    if (pianoKey.keyLabel.isNotEmpty()) {
                        // For a key 60 wide (size 30), the badge runs from left+20 to right−20,
                        // with its top and bottom both at bottom−60.
                        val width =
                            (it.bounds.width() / 2).also { size ->
                                square.set(
                                    (it.bounds.left + (size / 1.5)).toFloat(),
                                    (it.bounds.bottom - size - size).toFloat(),
                                    (it.bounds.right - (size / 1.5)).toFloat(),
                                    (it.bounds.bottom - size - size).toFloat(),
                                )
                            }
                        canvas.drawRoundRect(
                            square,
                            if (dualPiano) 11f else 22f,
                            if (dualPiano) 11f else 22f,
                            paint
                        )
                        paint.color = Color.WHITE
                        val typeface = ResourcesCompat.getFont(context, R.font.lato_400)
                        paint.typeface = typeface
                        paint.textSize = width / 3f
                    }
                }
                if (pianoKey.keyLabel.isNotEmpty()) {
                    val fontMetrics: Paint.FontMetricsInt = paint.fontMetricsInt
                    val textX: Float = square.centerX()
                    val textY: Int =
                        ((square.bottom + square.top - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
                    paint.textAlign = Paint.Align.CENTER
                    // The first line is centred as for white keys; each further line moves down by
                    // fontSpacing, so extra lines extend below the badge.
                    val lineHeight: Float = paint.fontSpacing
                    var y = textY.toFloat()
                    // Black key labels may span several lines
                    pianoKey.keyLabel.split("\n")
                        .forEach { line ->
                            canvas.drawText(line, textX, y, paint)
                            y += lineHeight
                        }
                }
            }
        }
        // With no listener set, the flag stays false and the check repeats on later draws.
        if (!isInitFinish && this.piano != null) {
            this.pianoListener?.let {
                isInitFinish = true
                it.onPianoInitFinish()
            }
        }
    }

    /**
     * Height follows the key drawable: AT_MOST caps it at the intrinsic height, UNSPECIFIED uses
     * that height, and EXACTLY keeps the given size. Width always takes the parent's size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pianoDrawable =
            checkNotNull(
                ContextCompat.getDrawable(
                    this.context,
                    (if (dualPiano) R.drawable.white_key_event2 else R.drawable.white_key_event)
                )
            )
        val pianoHeight = pianoDrawable.intrinsicHeight
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        heightSize = when (heightMode) {
            MeasureSpec.AT_MOST -> if (heightSize > pianoHeight) pianoHeight else heightSize
            MeasureSpec.UNSPECIFIED -> pianoHeight
            else -> heightSize
        }
        // Example: heightSize 300, no padding and an image height of 600 give a scale of 0.5.
        this.scale = (heightSize - this.paddingTop - this.paddingBottom).toFloat() / pianoHeight
        // Content width, used for the scroll range and for converting drag x into progress.
        layoutWidth = w - this.paddingLeft - this.paddingRight
        setMeasuredDimension(w, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val x = event.x.toInt()

        // Returning false when neither pressing nor dragging lets the touch pass to other views;
        // in every other case the event is consumed.
        if (!canPress && !isDragging) {
            return false
        }

        when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (canPress) {
                    handleKeyPress(event, event.actionIndex)
                }

                if (isDragging) {
                    startX = event.rawX
                    startY = event.rawY
                }
            }

            // The last finger leaving releases every held key at once.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                if (pressedKeys.isNotEmpty()) {
                    pressedKeys.forEach { pianoKey ->
                        pianoKey.keyDrawable?.state = intArrayOf(-android.R.attr.state_pressed)
                        pianoKey.isPressed = false
                        invalidate()
                    }
                    pressedKeys.clear()
                }
            }

            // Releases only the first held key owned by the lifting pointer, then stops.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = event.getPointerId(event.actionIndex)
                for (pianoKey in pressedKeys) {
                    if (pianoKey.fingerId == pointerId) {
                        pianoKey.isPressed = false
                        pianoKey.resetFingerId()
                        pianoKey.keyDrawable?.state = intArrayOf(-android.R.attr.state_pressed)
                        invalidate()
                        pressedKeys.remove(pianoKey)
                        break
                    }
                }
            }

            // Once the raw move passes 20 px, x is converted into a percentage of layoutWidth: x
            // 490 of 1000 gives 49. Values of 98 and 99 snap to 100 so the end can be reached. The
            // method returns without touching any key, even when no seek bar is set.
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    val deltaX = event.rawX - startX
                    val deltaY = event.rawY - startY
                    val distanceMoved = sqrt(deltaX * deltaX + deltaY * deltaY)
                    if (distanceMoved > clickThreshold) {
                        var seekProgress = x * 100 / layoutWidth
                        if (seekProgress in 98..99) seekProgress = 100

                        pianoSeekBar?.also { it.progress = seekProgress } ?: return true
                        return true
                    }
                }
                // Releases for every pointer first, then presses, so a key a finger slid off is
                // freed before the new key is tested.
                for (i in 0 until event.pointerCount) {
                    handleKeyRelease(event, i)
                }
                for (i in 0 until event.pointerCount) {
                    handleKeyPress(event, i)
                }
            }
        }

        return true
    }

    /**
     * Rebuilds the piano with the current scale so the new key display takes effect on the next
     * draw.
     */
    fun setPianoKeyShow(keyShow: PianoKeyShow) {
        pianoKeyShow = keyShow
        piano = Piano(context, scale, pianoKeyShow, dualPiano, keyBoardSize)
        invalidate()
    }
    override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState(state)
        // Asks for a redraw (mode 2) 200 ms after the saved state is restored.
        postDelayed(RedrawTask(this, 2), 200L)
    }

    fun setCanPress(canPress: Boolean) {
        this.canPress = canPress
    }

    fun setDragging(dragging: Boolean) {
        isDragging = dragging
    }

    /**
     * Only stores the flag; it takes effect at the next onMeasure and the next Piano construction.
     */
    fun setDualPiano(dualPiano: Boolean) {
        this.dualPiano = dualPiano
    }

    /**
     * Rebuilds the piano at the new size and scrolls to the middle.
     */
    fun setKeyBoardSize(keyBoardSize: Float) {
        this.keyBoardSize = keyBoardSize
        piano = Piano(context, this.scale, this.pianoKeyShow, dualPiano, keyBoardSize)
        scrollToProgress(50)
        invalidate()
    }

    fun setPianoChannel(channel: Int) {
        this.pianoChannel = channel
    }

    /**
     * Arrays of any length other than nine are ignored.
     */
    fun setPianoColors(colors: Array<String>) {
        if (colors.size == 9) {
            this.pianoWhiteKeyColors = colors
        }
    }

    fun setPianoInstrument(fluidSynth: FluidSynthNative?) {
        midiSynthesizer = fluidSynth
    }
    fun setPianoListener(pianoListener: OnPianoListener?) {
        this.pianoListener = pianoListener
    }

    fun setPianoSeekBar(pianoSeekBar: AppCompatSeekBar?) {
        this.pianoSeekBar = pianoSeekBar
    }

    /**
     * Each call scales the delay by ten, so calls are not idempotent: true takes 800 to 80, a
     * second true gives 8, and false goes from 80 back to 800.
     */
    fun setShortPlay(shortPlay: Boolean) {
        this.shortPress = if (shortPlay) this.shortPress / 10 else this.shortPress * 10
    }

    fun setSoundPoolMaxStream(maxStream: Int) {
        this.maxStream = maxStream
    }

}

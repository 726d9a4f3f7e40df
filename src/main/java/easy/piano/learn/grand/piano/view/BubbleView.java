/*
 * A SurfaceView that animates bubbles on its own render thread. A fresh thread is started when the
 * surface is created, and when the surface is destroyed that thread is stopped and awaited.
 * Bubbles are added from the UI thread through addBubble, whose parameters match the piano tap
 * callback. The render thread moves each bubble, and a bubble that reaches the top calls
 * removeBubble during that pass. All of this works on one shared list, guarded by the surface
 * holder's monitor.
 */
package easy.piano.learn.grand.piano.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.piano.entity.Piano;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class BubbleView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Touched by the UI thread in addBubble and by the render thread in updateBubbles, draw and
     * removeBubble. The shown callers hold the holder's monitor.
     */
    private ArrayList<Bubble> shooterBubbleList = new ArrayList<>();
    private final Paint paint = new Paint();
    /**
     * Replaced on every surfaceCreated, because a Thread can be started only once.
     */
    private BubbleThread thread;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, "context");
        getHolder().addCallback(this);
        setFocusable(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The render thread calls this with a canvas from lockCanvas, not through the normal view
        // drawing pass.
        super.draw(canvas);
        try {
            ArrayList<Bubble> bubbles = this.shooterBubbleList;
            Iterator<Bubble> it = bubbles.iterator();
            while (it.hasNext()) {
                it.next().draw(canvas, this.paint);
            }
        } catch (Throwable th) {
            // The failure object is discarded, so an error while drawing the list is swallowed for
            // that frame.
            ResultKt.createFailure(th);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        this.thread = new BubbleThread(holder, this);
        this.thread.setRunning(true);
        BubbleThread bubbleThread = this.thread;
        if (bubbleThread != null) {
            bubbleThread.start();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BubbleThread bubbleThread = this.thread;
        if (bubbleThread != null) {
            bubbleThread.setRunning(false);
        }
        // Keep trying until the drawing thread has finished
        boolean retry = true;
        while (retry) {
            try {
                BubbleThread renderThread = this.thread;
                if (renderThread != null) {
                    // The join must finish before this callback returns, since the surface may not
                    // be used afterwards. An interrupted join is swallowed and retried, so the UI
                    // thread blocks until the render loop exits.
                    renderThread.join();
                }
                retry = false;
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    public final void updateBubbles() {
        try {
            ArrayList<Bubble> bubbles = this.shooterBubbleList;
            // A copy, as bubbles that reach the top remove themselves from the list while moving.
            bubbles = new ArrayList<>(bubbles);
            Iterator<Bubble> it = bubbles.iterator();
            while (it.hasNext()) {
                it.next().move();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public final void removeBubble(Bubble bubble) {
        Intrinsics.checkNotNullParameter(bubble, "bubble");
        ArrayList<Bubble> bubbles = this.shooterBubbleList;
        // Removes by identity (Bubble does not override equals) and does nothing if the bubble is
        // already gone.
        bubbles.remove(bubble);
    }

    /**
     * Black keys get the orange colour and all others the theme colour. The bubble is created at
     * bottom centre, but setX then moves it to the tap x, so aimAt sees no horizontal offset. For
     * example, with height 1920 and a tap at (200,500), the bubble starts at (200,1920) with
     * velocity (0,-8). If y equals the height, the bubble gets no velocity and stays where it was
     * placed.
     */
    public final void addBubble(Piano.PianoKeyType pianoKeyType, float x, float y, float radius) {
        float startX = getWidth() / 2.0f;
        float startY = getHeight();
        int color = pianoKeyType == Piano.PianoKeyType.BLACK ? ContextCompat.getColor(getContext(), R.color.colorOrange) : ContextCompat.getColor(getContext(), R.color.themeColor);
        Bubble bubble = new Bubble(startX, startY, color, radius, this);
        bubble.setX(x);
        bubble.aimAt(x, y);
        // The render thread moves and draws the list under the holder's lock.
        synchronized (getHolder()) {
            this.shooterBubbleList.add(bubble);
        }
    }
}

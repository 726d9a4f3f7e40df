package easy.piano.learn.grand.piano.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.piano.entity.Piano;

import g0.b_2;

import java.util.ArrayList;
import java.util.Iterator;

import q6.n2;

/**
 * Surface view that animates bubbles rising from the bottom centre towards tapped points.
 */
public final class BubbleView extends SurfaceView implements SurfaceHolder.Callback {

    private ArrayList<Bubble> shooterBubbleList = new ArrayList<>();
    private final Paint paint = new Paint();
    private BubbleThread thread;

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        n2.i(context, "context");
        getHolder().addCallback(this);
        setFocusable(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        n2.i(canvas, "canvas");
        super.draw(canvas);
        try {
            ArrayList<Bubble> arrayList = this.shooterBubbleList;
            Iterator<Bubble> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().draw(canvas, this.paint);
            }
        } catch (Throwable th) {
            n2.o(th);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        n2.i(holder, "holder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        n2.i(holder, "holder");
        // A finished Thread cannot be restarted, so each new surface gets a new thread.
        this.thread = new BubbleThread(holder, this);
        this.thread.setRunning(true);
        BubbleThread bubbleThread = this.thread;
        if (bubbleThread != null) {
            bubbleThread.start();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        n2.i(holder, "holder");
        BubbleThread bubbleThread = this.thread;
        if (bubbleThread != null) {
            bubbleThread.setRunning(false);
        }
        // Keep trying until the drawing thread has finished
        boolean retry = true;
        while (retry) {
            try {
                BubbleThread bubbleThread2 = this.thread;
                if (bubbleThread2 != null) {
                    bubbleThread2.join();
                }
                retry = false;
            } catch (Throwable th) {
                n2.o(th);
            }
        }
    }

    public final void updateBubbles() {
        try {
            ArrayList<Bubble> arrayList = this.shooterBubbleList;
            // A copy, as a bubble that reaches the top removes itself from the list while moving.
            arrayList = new ArrayList<>(arrayList);
            Iterator<Bubble> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().move();
            }
        } catch (Throwable th) {
            n2.o(th);
        }
    }

    public final void removeBubble(Bubble bubble) {
        n2.i(bubble, "bubble");
        ArrayList<Bubble> arrayList = this.shooterBubbleList;
        arrayList.remove(bubble);
    }

    /**
     * The bubble starts at the bottom centre, but its x is moved to the tap, so its path is purely
     * vertical. It keeps rising past y until it is removed near the top.
     */
    public final void addBubble(Piano.PianoKeyType pianoKeyType, float x, float y, float radius) {
        float startX = getWidth() / 2.0f;
        float startY = getHeight();
        // Black keys get orange bubbles. Every other key type gets the theme colour.
        int color = pianoKeyType == Piano.PianoKeyType.BLACK ? b_2.a(getContext(), R.color.colorOrange) : b_2.a(getContext(), R.color.themeColor);
        Bubble bubble = new Bubble(startX, startY, color, radius, this);
        bubble.setX(x);
        bubble.aimAt(x, y);
        // The render thread moves and draws the list under the holder's lock.
        synchronized (getHolder()) {
            this.shooterBubbleList.add(bubble);
        }
    }
}

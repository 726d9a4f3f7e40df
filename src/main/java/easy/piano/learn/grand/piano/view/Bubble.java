/*
 * A coloured circle that moves in a straight line at a fixed 8 pixels per step and removes itself
 * from its BubbleView once it reaches a band at the top. The owner calls aimAt once to set the
 * per-step velocity, then calls move and draw each frame. Position and velocity are plain fields
 * with no locking of their own.
 */
package easy.piano.learn.grand.piano.view;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class Bubble {
    private float dx;
    private float dy;
    private final int color;
    private final float speed;
    private final float radius;
    private final BubbleView bubbleView;
    private float x;
    private float y;

    public final void draw(Canvas canvas, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        try {
            paint.setColor(this.color);
            canvas.drawCircle(this.x, this.y, this.radius, paint);
        } catch (Throwable th) {
            // The failure object is discarded, so any error while drawing this bubble is
            // swallowed.
            ResultKt.createFailure(th);
        }
    }

    public final void setX(float x) {
        this.x = x;
    }

    /**
     * Normalises the offset to a unit vector and scales it by speed. For example, from (0,100) to
     * (30,140) the offset is (30,40), the distance is 50, and the velocity is (4.8,6.4). If the
     * target equals the current position, the velocity keeps its old value, which is zero on a new
     * bubble.
     */
    public final void aimAt(float targetX, float targetY) {
        float offsetX = targetX - this.x;
        float offsetY = targetY - this.y;
        float distance = (float) Math.sqrt((offsetY * offsetY) + (offsetX * offsetX));
        if (distance > 0) {
            this.dx = (offsetX / distance) * this.speed;
            this.dy = (offsetY / distance) * this.speed;
        }
    }

    public final void move() {
        this.x += this.dx;
        float y = this.y + this.dy;
        this.y = y;
        // Each y step is at most 8, so a bubble moving up cannot skip this 20-pixel band. A bubble
        // with zero or downward y velocity is never removed here.
        if (-20.0d <= ((double) y) && y <= 0.0d) {
            this.bubbleView.removeBubble(this);
        }
    }

    public Bubble(float x, float y, int color, float radius, BubbleView bubbleView) {
        Intrinsics.checkNotNullParameter(bubbleView, "bubbleView");
        this.x = x;
        this.y = y;
        this.color = color;
        this.radius = radius;
        this.bubbleView = bubbleView;
        this.speed = 8.0f;
    }
}

/*
 * Render loop for a BubbleView. While running, it locks the surface canvas, moves and draws all
 * bubbles under the holder's monitor, then posts the frame. Frames run back to back with no pause.
 */
package easy.piano.learn.grand.piano.view;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import kotlin.jvm.internal.Intrinsics;

final class BubbleThread extends Thread {
    /**
     * Volatile so that setRunning(false) from the UI thread is seen here, which ends the loop
     * after the current frame.
     */
    private volatile boolean running;
    private final BubbleView bubbleView;
    private final SurfaceHolder surfaceHolder;

    public BubbleThread(SurfaceHolder surfaceHolder, BubbleView bubbleView) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
        Intrinsics.checkNotNullParameter(bubbleView, "bubbleView");
        this.surfaceHolder = surfaceHolder;
        this.bubbleView = bubbleView;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public final void run() {
        while (this.running) {
            Canvas canvas = this.surfaceHolder.lockCanvas();

            // lockCanvas returns null while the surface is not ready, and the loop then retries
            // straight away.
            if (canvas != null) {
                synchronized (this.surfaceHolder) {
                    this.bubbleView.updateBubbles();
                    this.bubbleView.draw(canvas);
                }
                this.surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}

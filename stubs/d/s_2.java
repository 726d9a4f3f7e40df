// Stand-in for the lambda that Firebase Crashlytics runs on its flush thread (not served here):
// the stand-in transport keeps no events back, so flushing leaves nothing to send and the run only
// counts the latch down.
package d;

import java.util.concurrent.CountDownLatch;

public final class s_2 implements Runnable {
    public final Object a;
    public final int b;
    public final CountDownLatch c;

    public s_2(Object owner, int kind, CountDownLatch latch) {
        this.a = owner;
        this.b = kind;
        this.c = latch;
    }

    @Override
    public void run() {
        c.countDown();
    }
}

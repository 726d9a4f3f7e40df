// Stand-in for what Firebase Crashlytics runs on its flush thread before the sender's listener is told
// (not served here): the stand-in transport keeps no events back, so flushing leaves nothing to send
// and the run only counts the latch down.
package com.google.firebase.crashlytics.internal.send;

import java.util.concurrent.CountDownLatch;

public final class FlushReportsRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final CountDownLatch latch;

    public FlushReportsRunnable(Object owner, int kind, CountDownLatch latch) {
        this.owner = owner;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}

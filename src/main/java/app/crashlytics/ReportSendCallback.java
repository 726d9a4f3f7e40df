package app.crashlytics;

import d.s_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import m4.g_2;

import p8.a0_2;

import u6.i_2;

/**
 * Completion callback for one report send. A non-null exception goes only to listener.b; otherwise
 * listener.c(report) runs, after an optional bounded wait.
 */
public final class ReportSendCallback implements g_2 {

    public final CrashReportSender sender;
    public final i_2 listener;
    public final boolean waitForSend;
    public final p8.a_2 report;

    public ReportSendCallback(
            CrashReportSender sender, i_2 listener, boolean waitForSend, p8.a_2 report) {
        this.sender = sender;
        this.listener = listener;
        this.waitForSend = waitForSend;
        this.report = report;
    }

    @Override
    public final void b(Exception task) {
        if (task != null) {
            listener.b(task);
        } else {
            if (waitForSend) {
                CountDownLatch latch = new CountDownLatch(1);
                // The started thread gets the latch; the wait below gives it at most two seconds,
                // counted from here.
                new Thread(new s_2(sender, 15, latch)).start();
                ExecutorService executor = a0_2.a;
                // Waits up to two seconds for the latch, restoring the interrupt flag afterwards.
                boolean interrupted = false;
                try {
                    long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
                    long deadline = System.nanoTime() + remainingNanos;
                    while (true) {
                        try {
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                            // After an interrupt, keep waiting only for the time left before the
                            // same deadline. A negative remainder makes await return at once.
                            remainingNanos = deadline - System.nanoTime();
                        }
                    }
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Runs whether the latch counted down or the wait timed out.
            listener.c(report);
        }
    }
}

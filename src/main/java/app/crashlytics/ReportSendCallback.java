/*
 * Created by CrashReportSender.sendReport for each report and handed to the transport, it links
 * one schedule outcome back to the caller's TaskCompletionSource. When waitForSend is set, it
 * starts FlushReportsRunnable with the sender, 15 and a one-count latch on a new thread, then
 * blocks the calling thread on that latch before completing the task. The task is therefore
 * completed only after that wait has ended or timed out.
 */
package app.crashlytics;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.FlushReportsRunnable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Completion callback for one report send. A non-null exception goes only to listener.trySetException; otherwise
 * listener.trySetResult(report) runs, after an optional bounded wait.
 */
public final class ReportSendCallback implements TransportScheduleCallback {

    public final CrashReportSender sender;
    public final TaskCompletionSource listener;
    public final boolean waitForSend;
    public final CrashlyticsReportWithSessionId report;

    public ReportSendCallback(
            CrashReportSender sender, TaskCompletionSource listener, boolean waitForSend, CrashlyticsReportWithSessionId report) {
        this.sender = sender;
        this.listener = listener;
        this.waitForSend = waitForSend;
        this.report = report;
    }

    @Override
    public final void onSchedule(Exception task) {
        if (task != null) {
            // trySetException leaves a task that is already complete as it is, without throwing.
            listener.trySetException(task);
        } else {
            if (waitForSend) {
                CountDownLatch latch = new CountDownLatch(1);
                // The wait below ends when this one-count latch is counted down or the time runs
                // out.
                new Thread(new FlushReportsRunnable(sender, 15, latch)).start();
                // Waits up to two seconds for the latch, restoring the interrupt flag afterwards.
                boolean interrupted = false;
                try {
                    long remainingNanos = TimeUnit.SECONDS.toNanos(2L);
                    // The deadline is fixed once, so interrupts do not extend the total wait: an
                    // interrupt after 0.5 s leaves about 1.5 s.
                    long deadline = System.nanoTime() + remainingNanos;
                    while (true) {
                        try {
                            // await's boolean result is ignored, so a timeout and a release both
                            // go on to trySetResult.
                            latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e) {
                            interrupted = true;
                            // Once the deadline has passed, remainingNanos is zero or negative and
                            // the next await returns at once.
                            remainingNanos = deadline - System.nanoTime();
                        }
                    }
                } finally {
                    if (interrupted) {
                        // Restored after the loop so code further up still sees the interrupt that
                        // was caught while waiting.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Runs on every successful schedule, whether or not the wait happened.
            listener.trySetResult(report);
        }
    }
}

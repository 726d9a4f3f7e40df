/*
 * Sends Crashlytics reports through a DataTransport transport and keeps an on-demand upload rate
 * counter. sendReport wraps each report in an urgent Event, schedules it, and hands
 * ReportSendCallback the caller's TaskCompletionSource along with whether the send came within two
 * seconds of this object's creation. currentRate moves a counter between 0 and 100, up while the
 * bounded send queue is full and down otherwise, by one step per whole elapsed interval.
 */
package app.crashlytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.datatransport.Event;

import com.google.android.datatransport.Transport;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.Settings;

public final class CrashReportSender {
    public final Transport transport;

    public final ArrayBlockingQueue sendQueue;
    public final int queueCapacity;
    /**
     * Taken from elapsedRealtime, so it ignores wall-clock changes; sendReport measures the
     * startup window from it.
     */
    public final long startTime;

    public CrashReportSender(
            Transport transport,
            Settings rateLimitSettings,
            OnDemandCounter preferences) {
        this.ratePerMinute = rateLimitSettings.onDemandUploadRatePerMinute;
        this.backoffBase = rateLimitSettings.onDemandBackoffBase;
        // The step duration is multiplied by 1000, so 60 gives 60000 ms per rate step. It must be nonzero,
        // because currentRate divides by it.
        this.intervalMillis = rateLimitSettings.onDemandBackoffStepDurationSeconds * 1000L;
        this.transport = transport;
        this.preferences = preferences;
        this.startTime = SystemClock.elapsedRealtime();

        // ratePerMinute is truncated, so 7.9 gives a capacity of 7. ArrayBlockingQueue rejects a
        // capacity below 1.
        this.queueCapacity = (int) ratePerMinute;
        this.sendQueue = new ArrayBlockingQueue(queueCapacity);
        // A single worker thread backed by sendQueue; once the queue holds queueCapacity tasks,
        // currentRate counts it as full.
        this.sendExecutor =
                new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, sendQueue);
        this.currentRate = 0;
        this.lastUpdateTime = 0L;
    }

    public final OnDemandCounter preferences;

    /**
     * Sends a report.
     */
    public final void sendReport(CrashlyticsReportWithSessionId report, final TaskCompletionSource listener) {
        String message = "Sending report through Google DataTransport: " + report.getSessionId();
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        // Reports sent shortly after startup wait for delivery.
        boolean waitForSend = SystemClock.elapsedRealtime() - startTime < 2000L;

        CrashlyticsReport crashlyticsReport = report.getReport();
        final Event transportEvent =
                Event.ofUrgent(crashlyticsReport);

        // waitForSend example: with startTime at 10000 ms, a call at 11500 ms gives true and one
        // at 12500 ms gives false.
        final ReportSendCallback callback =
                new ReportSendCallback(this, listener, waitForSend, report);
        // The outcome arrives later in callback.onSchedule; sendReport returns without waiting for
        // it.
        transport.schedule(
                transportEvent,
                callback);
    }

    // Rate limiting

    public final int currentRate() {
        if (lastUpdateTime == 0L) {
            // Initialize on first call.
            lastUpdateTime = System.currentTimeMillis();
        }
        // Counts whole intervals since the last change, truncated: with intervalMillis 60000 and
        // 150000 ms elapsed, rateChange is 2.
        int rateChange = (int) ((System.currentTimeMillis() - lastUpdateTime) / intervalMillis);
        boolean queueFull = sendQueue.size() == queueCapacity;
        int newRate;
        // From currentRate 99 with rateChange 2, a full queue gives 100 (the cap); from 1 with
        // rateChange 2, a queue that is not full gives 0 (the floor).
        if (queueFull) {
            newRate = Math.min(100, currentRate + rateChange);
        } else {
            newRate = Math.max(0, currentRate - rateChange);
        }
        // lastUpdateTime moves only when the rate changes, so elapsed time keeps adding up across
        // calls until it makes a whole interval.
        if (currentRate != newRate) {
            currentRate = newRate;
            lastUpdateTime = System.currentTimeMillis();
        }
        return newRate;
    }

    public final double ratePerMinute;
    public final double backoffBase;
    public final long intervalMillis;
    public final ThreadPoolExecutor sendExecutor;

    /**
     * Kept between 0 and 100; only currentRate changes it.
     */
    public int currentRate;

    /**
     * 0 means not yet set; the first currentRate call fills it in.
     */
    public long lastUpdateTime;
}

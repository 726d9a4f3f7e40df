/*
 * Tests CrashReportSender with a transport lambda that records each scheduled event and answers
 * its callback at once, so every send finishes before sendReport returns. The tests read and write
 * the sender's sendQueue, currentRate and lastUpdateTime directly, so those fields must stay
 * visible to this package.
 */
package app.crashlytics;

import android.app.Application;
import static org.junit.Assert.*;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportSenderTest {
    private final List<Event> scheduled = new ArrayList<>();
    /**
     * Only the identity of this report is checked, so an empty anonymous CrashlyticsReport is
     * enough.
     */
    private final CrashlyticsReportWithSessionId report =
            CrashlyticsReportWithSessionId.create(new CrashlyticsReport() {}, "session-1", null);

    /**
     * A null failure reports success to the callback, and an exception reports that failure.
     */
    private CrashReportSender sender(Exception failure) {
        return new CrashReportSender((event, callback) -> {
            scheduled.add(event);
            callback.onSchedule(failure);
        }, new Settings(2, 1.2, 60), new OnDemandCounter());
    }

    @Test
    public void sendsReportUrgentlyAndTellsListener() {
        TaskCompletionSource listener = new TaskCompletionSource();
        sender(null).sendReport(report, listener);
        assertEquals(1, scheduled.size());
        // The event carries the inner CrashlyticsReport, while the listener receives the wrapper
        // with its session id.
        assertSame(report.getReport(), scheduled.get(0).getPayload());
        assertEquals(Priority.HIGHEST, scheduled.get(0).getPriority());
        assertSame(report, listener.getTask().getResult());
    }

    @Test
    public void failedScheduleGoesToListener() {
        TaskCompletionSource listener = new TaskCompletionSource();
        IOException failure = new IOException("offline");
        sender(failure).sendReport(report, listener);
        assertSame(failure, listener.getTask().getException());
        assertNull(listener.getTask().getResult());
    }

    @Test
    public void rateRisesWhileQueueIsFullAndFallsAfter() {
        CrashReportSender sender = sender(null);
        assertEquals(0, sender.currentRate());
        // Backdating lastUpdateTime makes currentRate() see 150 s and then 120 s pass without
        // waiting: with two entries queued, 99 goes up to 100, and once the queue is cleared, 100
        // falls to 98.
        sender.sendQueue.add((Runnable) () -> { });
        sender.sendQueue.add((Runnable) () -> { });
        sender.currentRate = 99;
        sender.lastUpdateTime = System.currentTimeMillis() - 150_000L;
        assertEquals(100, sender.currentRate());
        sender.sendQueue.clear();
        sender.lastUpdateTime = System.currentTimeMillis() - 120_000L;
        assertEquals(98, sender.currentRate());
    }
}

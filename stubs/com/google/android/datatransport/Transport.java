// Stand-in for Google DataTransport (not served here): a transport that events are scheduled on.
package com.google.android.datatransport;

public interface Transport<T> {
    /** Schedules the event for sending; the callback is told null on success or the failure. */
    void schedule(Event<T> event, TransportScheduleCallback callback);
}

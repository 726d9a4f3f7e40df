// Stand-in for Google DataTransport (not served here): told when an event was scheduled.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    /** error is null when the event was scheduled. */
    void onSchedule(Exception error);
}

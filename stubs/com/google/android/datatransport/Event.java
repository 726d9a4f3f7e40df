// Stand-in for Google DataTransport (not served here): a payload with its priority.
package com.google.android.datatransport;

public final class Event<T> {
    private final T payload;
    private final Priority priority;

    private Event(T payload, Priority priority) {
        this.payload = payload;
        this.priority = priority;
    }

    /**
     * Accepts a null payload; DataTransport's Event throws NullPointerException instead.
     */
    public static <T> Event<T> ofUrgent(T payload) {
        return new Event<>(payload, Priority.HIGHEST);
    }

    public T getPayload() {
        return payload;
    }

    public Priority getPriority() {
        return priority;
    }
}

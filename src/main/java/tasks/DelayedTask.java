/*
 * Defers one report to the piano type adapter's listener until a posted delay has passed.
 */
package tasks;

import app.library.PianoTypeAdapter;

/**
 * Posted 500 ms after a tap on a piano type that is not unpacked yet: reports the position to the
 * adapter's listener, which unpacks and loads that type. The kind names the job; the piano type
 * list posts kind 2, the only one.
 */
public final class DelayedTask implements Runnable {
    public final PianoTypeAdapter adapter;
    public final int position;
    public final int kind;

    public DelayedTask(PianoTypeAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Reads adapter.listener when run executes, not when the task is posted, and passes the
        // position boxed as an Integer.
        this.adapter.listener.onResult(this.position);
    }
}

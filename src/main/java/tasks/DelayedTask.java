package tasks;

import app.library.PianoTypeAdapter;

/**
 * Posted 500 ms after a tap on a piano type that is not unpacked yet: reports the position to the
 * adapter's listener, which unpacks and loads that type.
 */
public final class DelayedTask implements Runnable {
    public final PianoTypeAdapter adapter;
    public final int position;

    public DelayedTask(PianoTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void run() {
        this.adapter.listener.onResult(this.position);
    }
}

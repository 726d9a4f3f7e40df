/*
 * Yields one value, which may be null, exactly once.
 */
package immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterator over one element; remove is refused. */
public final class SingletonIterator implements Iterator {
    private final Object value;
    private boolean done;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        // After the single next, hasNext is false and another next throws NoSuchElementException;
        // remove uses Iterator's default, which throws.
        done = true;
        return value;
    }
}

/*
 * Walks the union of a UnionSet's two parts lazily, without building a combined collection.
 */
package immutable;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the first set, then the elements of the second set that the first lacks; remove is refused. */
public final class UnionIterator implements Iterator {
    private final UnionSet set;
    private final Iterator first;
    private final Iterator second;
    private Object next;
    private boolean ready;

    public UnionIterator(UnionSet set) {
        this.set = set;
        this.first = set.first.iterator();
        this.second = set.second.iterator();
    }

    @Override
    public boolean hasNext() {
        // hasNext fetches ahead into next and sets ready, so repeated hasNext calls never skip an
        // element; next clears ready.
        if (ready) {
            return true;
        }
        if (first.hasNext()) {
            next = first.next();
            ready = true;
            return true;
        }
        while (second.hasNext()) {
            Object candidate = second.next();
            // Each element of second costs a contains lookup in first: with first {1, 2} and
            // second {2, 3}, the order is 1, 2, 3.
            if (!set.first.contains(candidate)) {
                next = candidate;
                ready = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}

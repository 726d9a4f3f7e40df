/*
 * A read-only set view of two sets combined. It keeps references to both, so later changes to
 * either show through, and every mutator declared here throws UnsupportedOperationException.
 */
package immutable;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UnionSet extends AbstractSet {
    public final Set first, second;

    public UnionSet(HashSet hashSet, Set set) {
        this.first = hashSet;
        this.second = set;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Throws UnsupportedOperationException through rejectModification, like the other
        // mutators.
        rejectModification();
        throw null;
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership needs only one of the two sets to contain the element.
        return first.contains(obj) || second.contains(obj);
    }

    public final void rejectModification() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEmpty() {
        return first.isEmpty() && second.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new UnionIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        // Counts first in full, then adds each element of second that first lacks, so shared
        // elements count once; for first {a, b} and second {b, c} the result is 2 + 1 = 3. Each
        // call walks all of second.
        Set set = this.first;
        int size = set.size();
        Iterator it = this.second.iterator();
        while (it.hasNext()) {
            if (!set.contains(it.next())) {
                size++;
            }
        }
        return size;
    }
}

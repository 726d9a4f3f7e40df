/*
 * Base for read-only collections: subclasses supply iteration, size and the three abstract
 * members, while this class overrides every mutator inherited from AbstractCollection to throw.
 */
package immutable;

import java.util.AbstractCollection;
import java.util.Collection;

/** A collection that refuses every change. */
public abstract class ImmutableCollection extends AbstractCollection {

    /** The elements as an immutable list. */
    public abstract ImmutableList asList();

    /** Copies the elements into target from index 0; returns the count. */
    public abstract int copyInto(Object[] target);

    /** Whether this is a view of part of a larger collection. */
    public abstract boolean isPartial();

    /**
     * The mutators are final, so no subclass can allow changes; they throw
     * UnsupportedOperationException even when a call would change nothing, such as addAll of an
     * empty collection or clear on an empty one.
     */
    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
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
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}

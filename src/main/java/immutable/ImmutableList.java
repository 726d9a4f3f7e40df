/*
 * A read-only random-access list over an array prefix, created only through asImmutableList.
 */
package immutable;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A list over the first size elements of an array; every change is refused. */
public final class ImmutableList extends AbstractList implements RandomAccess {
    public static final ImmutableListBuilder EMPTY_BUILDER = new ImmutableListBuilder();

    private final Object[] elements;
    private final int size;

    private ImmutableList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    /** Wraps the array without copying it. */
    public static ImmutableList asImmutableList(int size, Object[] elements) {
        // The list shares the array, so later writes to it by the caller show through get.
        return new ImmutableList(elements, size);
    }

    @Override
    public Object get(int index) {
        // The index is checked against size, not the array length: with a 10-slot array and size
        // 3, get(3) throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }
}

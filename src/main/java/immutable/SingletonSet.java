/*
 * An immutable set holding exactly one element; size, iteration, copying and the list view all
 * work from the single stored value.
 */
package immutable;

import java.util.Iterator;

import core.ObjectArrays;

public final class SingletonSet extends ImmutableCollection {
    public final transient Object value;

    /**
     * The value must not be null, because contains, hashCode and toString all call methods on it.
     */
    public SingletonSet(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.value.equals(obj);
    }

    @Override
    public final ImmutableList asList() {
        ImmutableListBuilder immutableListBuilder = ImmutableList.EMPTY_BUILDER;
        Object[] elements = {this.value};
        ObjectArrays.checkElements(1, elements);
        return ImmutableList.asImmutableList(1, elements);
    }

    @Override
    public final int copyInto(Object[] target) {
        target[0] = this.value;
        return 1;
    }

    @Override
    public final int hashCode() {
        // Equal to the element's own hash, which matches the set rule that a set hashes to the sum
        // of its elements' hashes.
        return this.value.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.value);
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return '[' + this.value.toString() + ']';
    }
}

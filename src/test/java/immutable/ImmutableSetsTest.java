/*
 * Tests two read-only Set types. SingletonSet holds one element and refuses every change,
 * including through asList and its iterator. UnionSet combines two sets into one view and counts
 * an element in both only once. Its size and contains follow later changes to the sets it was
 * built from, and it refuses its own changes.
 */
package immutable;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class ImmutableSetsTest {
    @Test
    public void singletonSetHoldsOneElementAndRefusesChanges() {
        SingletonSet set = new SingletonSet("a");
        assertTrue(set.contains("a"));
        assertFalse(set.contains("b"));
        assertEquals(1, set.size());
        // Copying into an ArrayList walks the set's iterator, so this checks iteration as well as
        // contents.
        assertEquals(Arrays.asList("a"), new ArrayList<Object>(set));
        assertEquals(Arrays.asList("a"), set.asList());
        assertEquals("[a]", set.toString());
        assertThrows(UnsupportedOperationException.class, () -> set.add("b"));
        assertThrows(UnsupportedOperationException.class, () -> set.remove("a"));
        assertThrows(UnsupportedOperationException.class, () -> set.asList().add("b"));
        Iterator it = set.iterator();
        it.next();
        // The iterator also refuses removal, and after one next it reports no more elements.
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertFalse(it.hasNext());
    }

    @Test
    public void unionSetReadsBothSetsLiveAndRefusesChanges() {
        HashSet<Object> first = new HashSet<>(Arrays.asList(1, 2));
        HashSet<Object> second = new HashSet<>(Arrays.asList(2, 3));
        UnionSet union = new UnionSet(first, second);
        // {1, 2} and {2, 3} give size 3, because the shared 2 is counted once.
        assertEquals(3, union.size());
        assertTrue(union.contains(3));
        List<Object> seen = new ArrayList<Object>(union);
        assertEquals(Arrays.asList(1, 2, 3), seen);
        // The change to second after construction shows up as size 4, so the union reads its sets
        // rather than a copy.
        second.add(4);
        assertEquals(4, union.size());
        assertTrue(union.contains(4));
        assertThrows(UnsupportedOperationException.class, () -> union.add(5));
        assertThrows(UnsupportedOperationException.class, union::clear);
        assertThrows(UnsupportedOperationException.class, () -> union.remove(1));
    }
}

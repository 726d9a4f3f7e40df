/*
 * Checks that an array's leading elements are non-null before the array is used.
 */
package core;

/** Array checks. */
public final class ObjectArrays {
    private ObjectArrays() {
    }

    /** Throws NullPointerException naming the first null among the first count elements. */
    public static Object[] checkElements(int count, Object[] elements) {
        // Only indices below count are checked, so count 0 checks nothing and later elements may
        // stay null.
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}

package com.google.android.gms.internal.ads;

/**
 * Inlined hash and string-building helpers under their decompiled short name.
 */
public final class xp1 {
    private xp1() {
    }

    /** One step of a data class hash: (hash + value's hash) * multiplier. */
    public static int j(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** builder + first + second, as a string. */
    public static String p(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}

package support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's parameter and value null checks under the names the decompiled code calls.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}

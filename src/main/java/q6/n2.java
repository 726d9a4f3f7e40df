package q6;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null checks and Result helpers under the short name the decompiled code calls.
 */
public final class n2 {
    private n2() {
    }

    /** checkNotNullParameter */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void h(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNull */
    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException */
    public static void a0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwOnFailure of a Result value */
    public static void Z(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** createFailure: the Result value of a failure */
    public static Object o(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}

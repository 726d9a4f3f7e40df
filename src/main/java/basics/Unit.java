package basics;

/**
 * Kotlin's Unit under the decompiled name the code reads it by.
 */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}

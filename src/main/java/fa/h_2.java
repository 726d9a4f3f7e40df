package fa;

import kotlin.Unit;

/**
 * Kotlin's Unit under its decompiled short name.
 */
public final class h_2 {
    public static final Unit a = Unit.INSTANCE;

    private h_2() {
    }
}

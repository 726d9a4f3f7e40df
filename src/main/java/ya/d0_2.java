package ya;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Dispatchers.Main under its decompiled short name.
 */
public final class d0_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private d0_2() {
    }
}

package j7;

import android.view.View;

import java.io.Closeable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import support.Coroutines;
import utils.ViewUtils;

/**
 * Decompiled short names of shared helpers: {@code a0} setVisible, {@code l} closeFinally,
 * {@code J} launch with default arguments.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a0(View view, boolean visible) {
        ViewUtils.setVisible(view, visible);
    }

    public static void l(Closeable closeable, Throwable cause) {
        Coroutines.closeFinally(closeable, cause);
    }

    public static Job J(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return Coroutines.launchDefault(scope, context, block, mask);
    }
}

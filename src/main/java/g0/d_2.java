package g0;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat.startForegroundService under its decompiled short name.
 */
public final class d_2 {
    private d_2() {
    }

    public static void b(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}

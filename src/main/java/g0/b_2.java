package g0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat.getColor under its decompiled short name.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** Theme attribute lookups, through Material's. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The theme's boolean for attr, or defaultValue when the theme leaves it unset. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}

/*
 * Wraps the app's private shared-preferences file and a single editor made from it, which callers
 * reuse to write values; isRemoveAdsEnabled reads a flag that is false when never stored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferences {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences preferences;

    public AdPreferences(Context context) {
        this.preferences = context.getSharedPreferences("alpha_prefname", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public final boolean isRemoveAdsEnabled() {
        return this.preferences.getBoolean("app_remove_ads", false);
    }
}

package z4;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * AdSize's BANNER and its anchored adaptive size under their decompiled short names.
 */
public final class g_2 {
    public static final AdSize j = AdSize.BANNER;

    private g_2() {
    }

    public static AdSize a(Context context, int width) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }
}

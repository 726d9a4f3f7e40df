package k5;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * InterstitialAd.load under its decompiled short name.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd.load(context, adUnitId, adRequest, loadCallback);
    }
}

/*
 * Receives the result of an app-open ad load started by InterstitialAdManager.loadAd and stores a
 * successful ad, with its load time, on that manager; a failed load leaves the manager unchanged.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final InterstitialAdManager manager;
    public AdLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.ad = loadedAd;
        // This timestamp starts the window that isAdAvailable measures.
        interstitialAdManager.loadTimeMillis = new Date().getTime();
    }
}

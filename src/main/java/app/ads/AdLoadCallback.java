package app.ads;

import com.google.android.gms.internal.ads.le;

import java.util.Date;

/**
 * Load callback for InterstitialAdManager. A failed load leaves the manager's ad and timestamp
 * unchanged.
 */
public final class AdLoadCallback extends b5.a_2 {
    public final InterstitialAdManager manager;
    public AdLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void g(z4.l_2 error) {
    }

    @Override
    public final void h(Object obj) {
        le loadedAd = (le) obj;
        InterstitialAdManager interstitialAdManager = this.manager;
        interstitialAdManager.ad = loadedAd;
        // This stamp starts the four-hour window checked by isAdAvailable.
        interstitialAdManager.loadTimeMillis = new Date().getTime();
    }
}

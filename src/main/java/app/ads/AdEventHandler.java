/*
 * Reacts to full-screen ad events (shown, dismissed, failed to show) for four kinds of ad, picked
 * by the type code given at construction, with target holding the object each kind acts on. Types
 * 0 and 1 share the static AlphaApps_const.appOpenAdEnabled flag with InterstitialAdManager and
 * AdRequestCallback: the splash path turns app-open ads back on once its interstitial closes or
 * fails, and type 0 reloads a fresh app-open ad after each dismissal. Types 2 and 3 finish the
 * activity on dismissal and clear its stored interstitial once shown.
 */
package app.ads;

import android.util.Log;

import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const;
import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;
import easy.piano.learn.grand.piano.ui.activity.AudioPickerActivity;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdEventHandler extends FullScreenContentCallback {
    // 0: app-open ad, 1: splash interstitial, 2: audio picker, 3: recorded audio
    public final int type;
    /**
     * Its class depends on type: an InterstitialAdManager for 0, the AdRequestCallback that showed
     * the splash ad for 1 (its host is the SplashActivity), and the activity itself for 2 and 3.
     */
    public final Object target;
    public AdEventHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) obj;
                // Dropping the used ad makes isAdAvailable false, so the loadAd call below
                // actually sends a new request instead of returning at once.
                interstitialAdManager.ad = null;
                InterstitialAdManager.isShowing = false;
                interstitialAdManager.loadAd();
                AlphaApps_const.appOpenAdEnabled = true;
                return;
            case 1:
                // Type 1 reaches the SplashActivity through the load callback's host, so the
                // splash moves on only after the user closes the ad.
                SplashActivity splashActivity = (SplashActivity) ((AdRequestCallback) obj).host;
                splashActivity.startNextActivity();
                AlphaApps_const.appOpenAdEnabled = true;
                return;
            case 2:
                Log.d("TAG", "The ad was dismissed.");
                ((AudioPickerActivity) obj).finish();
                return;
            // Any type other than 0, 1 and 2 is taken as the recorded-audio screen.
            default:
                Log.d("TAG", "The ad was dismissed.");
                ((RecordedAudioActivity) obj).finish();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // For types 2 and 3 a failed show is only logged; nothing is finished or cleared.
        switch (this.type) {
            case 0:
                // Cleared as on dismissal, so a later start may show an ad again.
                InterstitialAdManager.isShowing = false;
                return;
            case 1:
                // The splash goes on as it does after a dismissal.
                ((SplashActivity) ((AdRequestCallback) this.target).host).startNextActivity();
                AlphaApps_const.appOpenAdEnabled = true;
                return;
            case 2:
                Log.d("TAG", "The ad failed to show.");
                return;
            case 3:
                Log.d("TAG", "The ad failed to show.");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // showAdIfAvailable checks this flag, so no second app-open ad is presented over
                // this one.
                InterstitialAdManager.isShowing = true;
                return;
            case 2:
                ((AudioPickerActivity) obj).interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            case 3:
                ((RecordedAudioActivity) obj).interstitialAd = null;
                Log.d("TAG", "The ad was shown.");
                return;
            // Type 1 and any unknown type do nothing when shown.
            default:
                return;
        }
    }
}

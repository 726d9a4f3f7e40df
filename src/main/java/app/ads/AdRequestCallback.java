/*
 * Handles the result of an interstitial load for one of three screens chosen by type: splash,
 * audio picker or recorded audio. On load, the splash ad is shown at once and app-open ads are
 * turned off through AlphaApps_const.appOpenAdEnabled until AdEventHandler type 1 turns them back
 * on. The other two screens only get the ad stored on the activity with an AdEventHandler
 * attached, so the activity decides when to show it. On failure the splash moves on to its next
 * activity and the other screens have their stored ad cleared.
 */
package app.ads;

import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const;
import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;
import easy.piano.learn.grand.piano.ui.activity.AudioPickerActivity;
import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdRequestCallback extends InterstitialAdLoadCallback {
    // 0: splash, 1: audio picker, 2: recorded audio
    public final int type;
    public final AppCompatActivity host;
    public AdRequestCallback(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = this.type;
        AppCompatActivity host = this.host;
        switch (i) {
            case 0:
                ((SplashActivity) host).startNextActivity();
                return;
            case 1:
                ((AudioPickerActivity) host).interstitialAd = null;
                return;
            default:
                ((RecordedAudioActivity) host).interstitialAd = null;
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // All three branches call showAd, which does the per-type work.
        switch (this.type) {
            case 0:
                showAd(interstitialAd);
                return;
            case 1:
                showAd(interstitialAd);
                return;
            default:
                showAd(interstitialAd);
                return;
        }
    }

    public final void showAd(InterstitialAd interstitialAd) {
        int i = this.type;
        AppCompatActivity host = this.host;
        switch (i) {
            case 0:
                // Passes this callback rather than the activity, so AdEventHandler type 1 reaches
                // the SplashActivity through host.
                interstitialAd.setFullScreenContentCallback(new AdEventHandler(1, this));
                interstitialAd.show((SplashActivity) host);
                // While false, InterstitialAdManager.showAdIfAvailable discards its held app-open
                // ad instead of showing it over the splash interstitial.
                AlphaApps_const.appOpenAdEnabled = false;
                return;
            case 1:
                AudioPickerActivity audioPickerActivity = (AudioPickerActivity) host;
                // Stored but not shown here; the activity holds it until it calls show, and the
                // type 2 handler finishes the activity on dismissal.
                audioPickerActivity.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdEventHandler(2, audioPickerActivity));
                return;
            default:
                RecordedAudioActivity recordedAudioActivity = (RecordedAudioActivity) host;
                recordedAudioActivity.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(new AdEventHandler(3, recordedAudioActivity));
                return;
        }
    }
}

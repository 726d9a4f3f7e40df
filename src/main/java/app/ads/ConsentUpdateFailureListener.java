/*
 * Ends the consent flow early when the consent information cannot be updated. The FormError is
 * dropped and the splash goes straight to SplashActivity.loadAd.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent information listener: a failed update goes on to the ad. */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;
    public ConsentUpdateFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        activity.loadAd();
    }
}

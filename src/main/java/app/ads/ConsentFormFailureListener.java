/*
 * Ends one branch of the splash consent flow. The FormError is never inspected, so every kind of
 * form load failure takes the same path to SplashActivity.loadAd.
 */
package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent form listener: a form that fails to load goes on to the ad. */
public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity activity;
    public ConsentFormFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        activity.loadAd();
    }
}

/*
 * Moves the splash consent flow from the information update to the form step. It calls
 * requestConsentForm without reading any consent state here.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent information listener: a successful update loads the consent form. */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;
    public ConsentUpdateSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.requestConsentForm();
    }
}

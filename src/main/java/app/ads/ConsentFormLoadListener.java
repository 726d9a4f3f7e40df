/*
 * Handles the consent form once it has loaded. It shows the form on the splash activity and passes
 * control to a new SplashConsentChecker when the form is closed.
 */
package app.ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/**
 * The splash's consent form load listener: shows the loaded form, and its dismissal runs
 * SplashConsentChecker.
 */
public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity activity;
    public ConsentFormLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The dismissal callback ignores its formError, so a form closed with an error and one
        // closed without both lead to checkConsentAndProceed.
        consentForm.show(activity, formError -> new SplashConsentChecker(this).checkConsentAndProceed());
    }
}

package o9;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.SplashConsentChecker;
import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/**
 * The splash's consent form load listener: shows the loaded form, and its dismissal runs
 * SplashConsentChecker.
 */
public final class y_2 implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final SplashActivity z;
    public y_2(SplashActivity z) {
        this.z = z;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(z, formError -> new SplashConsentChecker(this).checkConsentAndProceed());
    }
}

package app.ads;

import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;


public final class SplashConsentChecker {
    public final ConsentFormLoadListener host;
    public SplashConsentChecker(ConsentFormLoadListener host) {
        this.host = host;
    }

    /**
     * Runs when the consent form is dismissed. Only OBTAINED marks the first launch as
     * done.
     */
    public final void checkConsentAndProceed() {
        boolean canRequestAds = false;
        ConsentInformation consentInformation = ((SplashActivity) this.host.activity).consentInformation;
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            SharedPreferences.Editor editor = ((SplashActivity) this.host.activity).adPreferences.editor;
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();
            // Ads may be requested once consent is obtained or not required (NOT_REQUIRED or OBTAINED).
            if (consentInformation.canRequestAds()) {
                canRequestAds = true;
            }
            if (canRequestAds) {
                ((SplashActivity) this.host.activity).getBaseActivity();
            }
        }
        ((SplashActivity) this.host.activity).initViews();
    }
}

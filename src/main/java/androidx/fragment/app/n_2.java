package androidx.fragment.app;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent form listener: a form that fails to load goes on to the ad. */
public final class n_2 implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final SplashActivity z;
    public n_2(SplashActivity z) {
        this.z = z;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        z.loadAd();
    }
}

package k8;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent information listener: a failed update goes on to the ad. */
public final class f_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity z;
    public f_2(SplashActivity z) {
        this.z = z;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        z.loadAd();
    }
}

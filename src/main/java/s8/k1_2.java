package s8;

import com.google.android.ump.ConsentInformation;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

/** The splash's consent information listener: a successful update loads the consent form. */
public final class k1_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity z;
    public k1_2(SplashActivity z) {
        this.z = z;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        z.requestConsentForm();
    }
}

package easy.piano.learn.grand.piano.AlphaCommon;

import android.content.SharedPreferences;

import e8.g_2;

import app.ads.InterstitialAdManager;

import x1.a_2;
import x1.b_2;

public class AlphaApps_const extends b_2 {
    /**
     * Stays true until SplashActivity.onCreate clears it.
     */
    public static boolean splashPending = true; // 👈 Static flag to track splash status

    @Override
    public void onCreate() {
        super.onCreate();

        a_2.d(this);
        g_2.f(this);

        SharedPreferences sharedPreferences = getSharedPreferences("alpha_prefname", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The interstitial manager is created only while "app_remove_ads" is unset.
        if(!sharedPreferences.getBoolean("app_remove_ads", false)) {
            new InterstitialAdManager(this);
        }
    }
}

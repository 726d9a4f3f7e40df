package easy.piano.learn.grand.piano.AlphaCommon;

import android.content.SharedPreferences;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.ads.InterstitialAdManager;

public class AlphaApps_const extends Application {
    /**
     * Stays true until SplashActivity.onCreate clears it.
     */
    public static boolean splashPending = true; // 👈 Static flag to track splash status
    /** False while the splash interstitial is up, so the app-open ad is not shown over it. */
    public static boolean appOpenAdEnabled = true;
    /** Read before the other screens request their ads. */
    public static boolean adsFlag;

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseApp.initializeApp(this);

        SharedPreferences sharedPreferences = getSharedPreferences("alpha_prefname", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The interstitial manager is created only while "app_remove_ads" is unset.
        if(!sharedPreferences.getBoolean("app_remove_ads", false)) {
            new InterstitialAdManager(this);
        }
    }
}

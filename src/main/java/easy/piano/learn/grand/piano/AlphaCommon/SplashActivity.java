/*
 * Runs the launch screen: it records that the splash has started, checks connectivity and picks a
 * route. Offline, or with ads removed, a SplashRunnable fires after the fixed delay; on a first
 * online launch the UMP consent request runs first, its listeners holding this activity; otherwise
 * loadAd starts an interstitial request alongside a longer timer. SplashRunnable and
 * AdRequestCallback receive this activity, and startNextActivity ends the splash by opening
 * PianoKeyBoardActivity.
 */
package easy.piano.learn.grand.piano.AlphaCommon;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import app.ads.AdPreferences;
import app.ads.SplashRunnable;
import app.ads.AdRequestCallback;
import app.ads.ConsentFormFailureListener;
import app.ads.ConsentFormLoadListener;
import app.ads.ConsentUpdateFailureListener;
import app.ads.ConsentUpdateSuccessListener;

public class SplashActivity extends AppCompatActivity {

    public ConsentInformation consentInformation;
    public AdPreferences adPreferences;
    /**
     * Delay in seconds for the offline and ads-removed paths; multiplied by 1000 it gives the 3000
     * ms passed to postDelayed.
     */
    public final int splashDelaySeconds = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back on the splash ends the whole process rather than only this screen: the task goes to
        // the background, the activity finishes, and the process is killed.
        moveTaskToBack(true);
        finish();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_splash);

        // Cleared as soon as the splash is created, before any branch returns, so the flag is
        // false on every route, offline included.
        AlphaApps_const.splashPending = false;  // 👈 Set splash as shown
        adPreferences = new AdPreferences(this);

        // 1. Check Network
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as offline, while a network that is still connecting counts as
        // online.
        boolean isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        if (!isConnected) {
            // Offline → wait for the splash delay
            new Handler(Looper.getMainLooper()).postDelayed(
                    new SplashRunnable(this, 1), splashDelaySeconds * 1000);
            return;
        }

        // 2. Check first launch
        boolean isFirstTime = adPreferences.preferences.getBoolean("IsFirstTimeLaunch", true);

        if (isFirstTime) {
            // First time → request consent information
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            // Declares the user not under the age of consent for this request.
            paramsBuilder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters params = paramsBuilder.build();

            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            ConsentUpdateSuccessListener successListener = new ConsentUpdateSuccessListener(this);
            ConsentUpdateFailureListener failureListener = new ConsentUpdateFailureListener(this);
            // Success loads the consent form. Its outcome arrives through
            // successListener or failureListener.
            consentInformation.requestConsentInfoUpdate(this, params, successListener, failureListener);
        } else {
            // Not first time → directly load ad
            loadAd();
        }
    }

    public final void requestConsentForm() {
        // A loaded form is shown and its dismissal runs SplashConsentChecker; a failure goes on
        // to the ad.
        ConsentFormLoadListener loadSuccessListener = new ConsentFormLoadListener(SplashActivity.this);
        ConsentFormFailureListener loadFailureListener = new ConsentFormFailureListener(SplashActivity.this);
        UserMessagingPlatform.loadConsentForm(SplashActivity.this, loadSuccessListener, loadFailureListener);
    }

    /** Called by SplashConsentChecker once ads may be requested. */
    public final SplashActivity getBaseActivity() {
        return this;
    }

    /** After the consent form, the splash goes on to its ad. */
    public final void initViews() {
        loadAd();
    }

    public final void loadAd() {
        // With ads active, two things start together: an 8000 ms SplashRunnable and the
        // interstitial load whose result goes to AdRequestCallback, both built with this activity
        // and the argument 0.
        if(!adPreferences.isRemoveAdsEnabled()) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 0), 8000);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdRequestCallback(SplashActivity.this, 0));
        }
        else {
            // Ads removed: the same 3000 ms wait and runnable argument as the offline path.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 1), splashDelaySeconds * 1000);
        }
    }

    public final void startNextActivity() {
        startActivity(new Intent(this, PianoKeyBoardActivity.class));
        // Finishing removes the splash from the back stack, so back from the keyboard screen does
        // not return here.
        finish();
    }
}

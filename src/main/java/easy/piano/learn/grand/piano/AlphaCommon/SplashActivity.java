package easy.piano.learn.grand.piano.AlphaCommon;

import a8.b_2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;

import androidx.appcompat.widget.w_2;
import androidx.fragment.app.n_2;

import easy.piano.learn.grand.piano.R;
import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import i.m_2;

import k5.a_2;

import n6.c_2;
import n6.d_2;
import n6.j_2;
import n6.m0_2;
import n6.n0_2;
import n6.o_2;
import n6.p0_2;
import n6.r_2;
import n6.s0_2;
import n6.t0_2;
import n6.x0_2;

import o9.y_2;

import p0.m1_2;

import s8.k1_2;

import app.ads.AdPreferences;
import app.ads.SplashRunnable;
import app.ads.AdRequestCallback;

public class SplashActivity extends m_2 {

    public t0_2 consentManager;
    public AdPreferences adPreferences;
    /**
     * Seconds; it is multiplied by 1000 for postDelayed, giving 3000 ms.
     */
    public final int splashDelaySeconds = 3;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back on the splash screen ends the whole process instead of returning to a previous
        // screen.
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

        // Cleared as soon as the splash is created, before any network or consent checks.
        AlphaApps_const.splashPending = false;  // 👈 Set splash as shown
        adPreferences = new AdPreferences(this);

        // 1. Check Network
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, so it counts as offline. A connection still
        // being set up counts as online.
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
            b_2 paramsBuilder = new b_2();
            paramsBuilder.a = false;
            b_2 params = new b_2(paramsBuilder);

            consentManager = (t0_2) ((p0_2) c_2.c(this).l).a();
            k1_2 successListener = new k1_2(this);
            k8.f_2 failureListener = new k8.f_2(this);
            // The flag is set while holding consentManager.d.
            synchronized (consentManager.d) {
                consentManager.e = true;
            }
            x0_2 requester = consentManager.b;
            m1_2 requestTask = new m1_2(requester, this, params, successListener, failureListener, 3);
            // The request runs on the requester's executor. Its outcome arrives through
            // successListener or failureListener.
            requester.c.execute(requestTask);
        } else {
            // Not first time → directly load ad
            loadAd();
        }
    }

    public final void requestConsentForm() {
        y_2 loadSuccessListener = new y_2(SplashActivity.this);
        n_2 loadFailureListener = new n_2(SplashActivity.this);
        n6.k_2 formLoader = (n6.k_2) ((p0_2) c_2.c(SplashActivity.this).f).a();
        // The thread is checked before the form loader is used.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        n6.l_2 formSource = (n6.l_2) formLoader.b.get();
        if (formSource == null) {
            // When no form source is available, the failure listener gets code 3 and no form is
            // built.
            loadFailureListener.d(new s0_2(3, "No available form can be built.").a());
        } else {
            // Assembles the consent form from the component's providers
            d_2 formFactory = (d_2) formLoader.a.a();
            c_2 component = formFactory.a;
            p0_2 appProvider = (p0_2) component.b;
            p0_2 cachedProvider = n0_2.b(new q9.c_2(21, appProvider));
            n_2 formSourceHolder = new n_2(formSource);
            m0_2 delegateProvider = new m0_2();
            p0_2 hostProvider = (p0_2) component.h;
            p0_2 infoProvider = (p0_2) component.i;
            p0_2 executorProvider = (p0_2) component.c;
            r_2 formBuilder = new r_2(appProvider, cachedProvider, hostProvider, infoProvider, delegateProvider, executorProvider);
            o_2 formBuilderFactory = new o_2(cachedProvider, formBuilder);
            p0_2 dataProvider = (p0_2) component.d;
            p0_2 formProvider = n0_2.b(new w_2(appProvider, dataProvider, cachedProvider, executorProvider, formSourceHolder, formBuilderFactory, 4));
            // The delegate provider may be set only once; a second assignment throws.
            if (delegateProvider.z != null) {
                throw new IllegalStateException();
            }
            delegateProvider.z = formProvider;
            ((j_2) delegateProvider.a()).a(loadSuccessListener, loadFailureListener);
        }
    }

    public final void loadAd() {
        if(!adPreferences.isRemoveAdsEnabled()) {
            // This runnable is posted before the ad request, so it fires after 8000 ms whatever
            // the request does.
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 0), 8000);

            z4.e_2 builder = new z4.e_2();
            z4.f_2 adRequest = new z4.f_2(builder);

            a_2.a(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new AdRequestCallback(SplashActivity.this, 0));
        }
        else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashRunnable(this, 1), splashDelaySeconds * 1000);
        }
    }

    public final void openPianoActivity() {
        startActivity(new Intent(this, PianoKeyBoardActivity.class));
        // finish() removes the splash, so back from the piano screen does not return to it.
        finish();
    }
}

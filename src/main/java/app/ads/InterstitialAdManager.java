package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.m_2;
import androidx.lifecycle.u_2;

import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.uo;
import com.google.android.gms.internal.ads.zh1;

import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const;

import f5.a3_2;
import f5.e2_2;
import f5.i0_2;
import f5.o_2;
import f5.p_2;

import java.util.Date;

import n6.w_2;

/**
 * Keeps at most one loaded ad. Activity callbacks track the activity to show it on.
 */
public final class InterstitialAdManager implements u_2, Application.ActivityLifecycleCallbacks {
    public final AlphaApps_const application;
    public le ad = null;
    public AdLoadCallback loadCallback;
    public long loadTimeMillis = 0L;
    /**
     * Static, so it is shared by every instance. It is set in AdEventHandler.n and cleared on
     * dismissal.
     */
    public static boolean isShowing;
    public Activity activity;

    public InterstitialAdManager(AlphaApps_const application) {
        this.application = application;
        // Lets activity follow the most recently started or resumed activity.
        application.registerActivityLifecycleCallbacks(this);
        j0_2.H.E.a(this);
    }

    public final void loadAd() {
        // A cached ad younger than four hours suppresses a new request, so repeated calls are
        // cheap.
        boolean needsLoad = !isAdAvailable();
        AlphaApps_const alphaApps_const = this.application;
        if (needsLoad) {
            this.loadCallback = new AdLoadCallback(this);
            boolean enabled = AlphaApps_const.appOpenAdEnabled;
            z4.e_2 builder = new z4.e_2();
            z4.f_2 adRequest = new z4.f_2(builder);
            AdLoadCallback callback = this.loadCallback;
            w_2.t(alphaApps_const, "Context cannot be null.");
            w_2.l("#008 Must be called on the main UI thread.");
            fi.a(alphaApps_const);
            // When both flags are true, the request runs through an executor. Otherwise the loader
            // is built and called directly below.
            if (((Boolean) fj.b.k()).booleanValue() && ((Boolean) p_2.d.c.a(fi.za)).booleanValue()) {
                j5.b_2.a.execute(new l.g_2(alphaApps_const, "ca-app-pub-0000000000000000/0000000000", adRequest, callback, 4, 0));
            } else {
                e2_2 internalRequest = adRequest.a;
                uo mediationAdapter = new uo();
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    a3_2 adConfig = a3_2.e();
                    android.support.v4.media.d_2 clientFactory = o_2.f.b;
                    clientFactory.getClass();
                    i0_2 loader = (i0_2) new f5.h_2(clientFactory, alphaApps_const, adConfig, "ca-app-pub-0000000000000000/0000000000", mediationAdapter).d(alphaApps_const, false);
                    // With a null loader no request is made and the callback never fires, so ad
                    // stays null.
                    if (loader != null) {
                        // The request is stamped with the time taken just before the loader was
                        // built.
                        internalRequest.j = currentTimeMillis;
                        loader.z1(new ke(callback, "ca-app-pub-0000000000000000/0000000000"));
                        loader.S2(a1.a_2.q(alphaApps_const, internalRequest));
                    }
                } catch (RemoteException e) {
                    zh1.Y("#007 Could not call remote method.", e);
                }
            }
        }
    }

    // A loaded ad stays usable for four hours.
    public final boolean isAdAvailable() {
        // 14400000 ms = 4 × 60 × 60 × 1000. An ad loaded at time t expires at t + 14400000.
        return this.ad != null && new Date().getTime() - this.loadTimeMillis < 14400000L;
    }

    /**
     * If an ad is already showing or no fresh ad exists, this only calls loadAd.
     */
    public final void showAdIfAvailable() {
        if (!isShowing && isAdAvailable()) {
            AdEventHandler adEventHandler = new AdEventHandler(0, this);
            if (AlphaApps_const.appOpenAdEnabled) {
                le currentAd = this.ad;
                // The handler must be attached before showing, so that dismissal clears the ad and
                // loads the next one.
                currentAd.b.z = adEventHandler;
                Activity activity = this.activity;
                try {
                    currentAd.a.a1(new g6.b_2(activity), currentAd.b);
                    // Returns without loadAd. The next load starts from the dismissal callback.
                    return;
                } catch (RemoteException e) {
                    zh1.Y("#007 Could not call remote method.", e);
                    return;
                }
            }
            // With app-open ads disabled, a fresh ad is discarded and loadAd below requests a
            // replacement.
            this.ad = null;
            isShowing = false;
        }
        loadAd();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the tracked one.
        this.activity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        this.activity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Both this and onStart observe ON_START, so each start event calls showAdIfAvailable twice.
     */
    @e0_2(m_2.ON_START)
    public void onMoveToForeground() {
        showAdIfAvailable();
    }

    @e0_2(m_2.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }
}

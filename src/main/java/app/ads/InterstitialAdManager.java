/*
 * Manages one app-open ad for the whole app: it loads the ad, treats it as fresh for four hours,
 * and shows it over the current activity when the process comes to the foreground. Its constructor
 * registers it both for activity-lifecycle callbacks, used to track the started or resumed
 * activity, and as a process lifecycle observer whose ON_START methods call showAdIfAvailable.
 * AdLoadCallback fills ad and loadTimeMillis, AdEventHandler type 0 clears ad and reloads after
 * dismissal, and the static isShowing and AlphaApps_const.appOpenAdEnabled flags decide whether an
 * ad may be shown.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const;

import java.util.Date;

public final class InterstitialAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final AlphaApps_const application;
    public AppOpenAd ad = null;
    public AdLoadCallback loadCallback;
    public long loadTimeMillis = 0L;
    /**
     * Static, so it is shared by every instance. It is set when the ad is shown and cleared on
     * dismissal.
     */
    public static boolean isShowing;
    /**
     * The activity an ad is shown over: set to the activity most recently started or resumed, and
     * cleared when any activity is destroyed.
     */
    public Activity activity;

    public InterstitialAdManager(AlphaApps_const application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Observing ProcessLifecycleOwner ties the ON_START methods below to the app as a whole
        // rather than to one activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A request is made only when no ad is held or the held one has passed the four-hour
        // limit.
        boolean needsLoad = !isAdAvailable();
        AlphaApps_const alphaApps_const = this.application;
        if (needsLoad) {
            // A new callback per request; its result lands in ad and loadTimeMillis on this
            // manager.
            this.loadCallback = new AdLoadCallback(this);
            boolean enabled = AlphaApps_const.appOpenAdEnabled;
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AdLoadCallback callback = this.loadCallback;
            // The answer arrives through callback; a failed load leaves ad null.
            AppOpenAd.load(alphaApps_const, "ca-app-pub-0000000000000000/0000000000", adRequest, callback);
        }
    }

    // A loaded ad stays usable for four hours.
    public final boolean isAdAvailable() {
        // 14400000 ms is 4 × 3600 × 1000; an ad loaded at time T fails the check from T + 14400000
        // on, and a never-loaded ad fails at ad != null.
        return this.ad != null && new Date().getTime() - this.loadTimeMillis < 14400000L;
    }

    public final void showAdIfAvailable() {
        // Nothing is shown while another app-open ad is on screen or no fresh ad is held; either
        // way control falls through to loadAd.
        if (!isShowing && isAdAvailable()) {
            AdEventHandler adEventHandler = new AdEventHandler(0, this);
            // The flag is false while the splash interstitial is up; then the held ad is dropped
            // instead of shown.
            if (AlphaApps_const.appOpenAdEnabled) {
                AppOpenAd currentAd = this.ad;
                currentAd.setFullScreenContentCallback(adEventHandler);
                Activity activity = this.activity;
                // Set before show, so the second ON_START observer does not present it again.
                isShowing = true;
                currentAd.show(activity);
                return;
            }
            this.ad = null;
            isShowing = false;
        }
        // Reached after a drop or when nothing could be shown; loadAd itself sends no request if a
        // fresh ad is still held.
        loadAd();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        this.activity = null;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        // Kept current so show() gets the activity the user is looking at.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        showAdIfAvailable();
    }

    /**
     * Both ON_START methods run on each process start; if the first showed an ad, the second finds
     * isShowing set and only reaches loadAd.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }
}

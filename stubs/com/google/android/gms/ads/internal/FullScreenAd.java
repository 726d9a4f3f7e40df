// Stand-in for Google Mobile Ads (not served here): the shared work of a full-screen ad
// (interstitial, app-open). A load answers on the main thread through the app's callback; it
// fails with a network error when the device is offline. Showing reports shown, then dismissed;
// an ad shown once fails to show again.
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class FullScreenAd {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private String kind() {
        Class<?> type = getClass();
        while (type.getSimpleName().isEmpty()) type = type.getSuperclass();
        return type.getSimpleName();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** Checks the call as the SDK does, then answers through callback on the main thread. */
    protected static <T extends FullScreenAd> void load(Context context, String adUnitId, AdRequest adRequest,
                                                       AdLoadCallback<T> callback, T ad) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        if (adUnitId == null) throw new IllegalArgumentException("AdUnitId cannot be null.");
        if (adRequest == null) throw new IllegalArgumentException("AdRequest cannot be null.");
        if (callback == null) throw new IllegalArgumentException("LoadCallback cannot be null.");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("#008 Must be called on the main UI thread.");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        // No ad is fetched in this stub: the answer depends only on whether a network is
        // connected, so a load never reports no fill, whereas the SDK requests the ad from a
        // server and can fail for other reasons.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                Log.i("Ads", ((FullScreenAd) ad).kind() + " " + adUnitId + " loaded");
                callback.onAdLoaded(ad);
            } else {
                Log.i("Ads", ((FullScreenAd) ad).kind() + " " + adUnitId + " failed to load: no network");
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", DOMAIN));
            }
        });
    }

    /**
     * Shows the ad once: reports shown and the impression now, and the dismissal next on the main
     * thread; a second show reports its failure on the main thread.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", DOMAIN)));
            }
            return;
        }
        // Nothing is displayed in this stub: shown and impression are reported at once and the
        // dismissal is posted right after, whereas the SDK opens full-screen content and reports
        // the dismissal only when the user closes it.
        shown = true;
        Log.i("Ads", kind() + " " + adUnitId + " shown on " + activity);
        if (callback == null) return;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("Ads", kind() + " " + adUnitId + " dismissed");
            callback.onAdDismissedFullScreenContent();
        });
    }
}

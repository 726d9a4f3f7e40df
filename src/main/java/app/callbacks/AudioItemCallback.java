/*
 * Bridges the picker's list to the screen that opened it. onResult is the only entry point, and
 * the picker's interstitialAd field decides which of two exits runs. The result is recorded before
 * either exit, so both exits return the same path.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import easy.piano.learn.grand.piano.ui.activity.AudioPickerActivity;

import listener.AdapterListener;

/**
 * The song list's result listener: the picked path goes back to the piano screen as
 * "FilePathFromGallery". A loaded interstitial shows first and its dismissal closes the picker;
 * without one the picker closes at once.
 */
public final class AudioItemCallback implements AdapterListener<String> {
    // The picker passes 2.
    public final int type;
    public final AudioPickerActivity activity;

    public AudioItemCallback(int type, AudioPickerActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onResult(String path) {
        Intent intent = new Intent();
        intent.putExtra("FilePathFromGallery", path);
        // The result is set before the ad is shown, so it is already in place when the picker
        // later finishes.
        activity.setResult(Activity.RESULT_OK, intent);
        InterstitialAd interstitialAd = activity.interstitialAd;
        // A null interstitial means there is no ad to show, so finish runs at once and the Intent
        // above is delivered.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}

// Stand-in for Google Mobile Ads (not served here): SDK start-up; it records that it ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        Log.i("Ads", "Mobile Ads SDK initialized");
    }
}

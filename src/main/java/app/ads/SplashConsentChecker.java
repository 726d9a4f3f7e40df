package app.ads;

import android.content.SharedPreferences;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

import n6.t0_2;

import o9.y_2;

public final class SplashConsentChecker {
    public final y_2 host;
    public SplashConsentChecker(y_2 host) {
        this.host = host;
    }

    /**
     * An uninitialized consent object counts as status 0. Only status 3 marks the first launch as
     * done.
     */
    public final void checkConsentAndProceed() {
        boolean z = false;
        t0_2 consentInformation = ((SplashActivity) this.host.z).consentInformation;
        boolean initialized;
        synchronized (consentInformation.d) {
            initialized = consentInformation.e;
        }
        // The read goes through the same lock in both places.
        if ((!initialized ? 0 : consentInformation.a.b.getInt("consent_status", 0)) == 3) {
            SharedPreferences.Editor editor = ((SplashActivity) this.host.z).preferences.editor;
            editor.putBoolean("IsFirstTimeLaunch", false);
            editor.commit();
            t0_2 currentInformation = ((SplashActivity) this.host.z).consentInformation;
            n6.g_2 consentStore = currentInformation.a;
            // A stored is_pub_misconfigured flag sets z whatever the status.
            if (consentStore.b.getBoolean("is_pub_misconfigured", false)) {
                z = true;
            } else {
                boolean ready;
                synchronized (currentInformation.d) {
                    ready = currentInformation.e;
                }
                int i = !ready ? 0 : consentStore.b.getInt("consent_status", 0);
                // Status is re-read here. Values 1 and 3 set z.
                if (i == 1 || i == 3) {
                    z = true;
                }
            }
            if (z) {
                ((SplashActivity) this.host.z).getBaseActivity();
            }
        }
        ((SplashActivity) this.host.z).initViews();
    }
}

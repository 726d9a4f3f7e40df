/*
 * Runnable carrying one of two actions for a SplashActivity: action 0 only calls getClass and so
 * has no effect, and any other value moves the splash on to its next activity.
 */
package app.ads;

import easy.piano.learn.grand.piano.AlphaCommon.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final int action;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int action) {
        this.action = action;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.getClass();
                return;
            // Any nonzero action lands here.
            default:
                this.activity.startNextActivity();
                return;
        }
    }
}

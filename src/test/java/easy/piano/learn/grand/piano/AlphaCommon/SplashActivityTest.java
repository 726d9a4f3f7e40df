/*
 * Covers the ways SplashActivity hands over to PianoKeyBoardActivity: offline after a fixed delay,
 * through consent and an interstitial on first launch, straight to the interstitial on later
 * launches, and on ad failures. The kind of launch rests on the IsFirstTimeLaunch flag in the
 * alpha_prefname preferences. The ad flows are also checked through
 * AlphaApps_const.appOpenAdEnabled, a static field. Two more tests cover an app-open ad shown when
 * the app returns to the foreground and FireMsgService posting a notification for a push message.
 */
package easy.piano.learn.grand.piano.AlphaCommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.startup.InitializationProvider;

import app.ads.AdRequestCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import easy.piano.learn.grand.piano.ui.activity.PianoKeyBoardActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A null NetworkInfo leaves the device with no active network.
     */
    private void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private void laterLaunch() {
        // commit() writes at once, so the flag is set before the activity reads it; false marks a
        // launch after the first.
        app.getSharedPreferences("alpha_prefname", 0).edit().putBoolean("IsFirstTimeLaunch", false).commit();
    }

    private static void assertOpened(SplashActivity splash, Class<?> next) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this check.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertNotNull("nothing started", started);
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensPianoAfterThreeSeconds() {
        network(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 2900 ms and then 100 ms brackets the 3 s delay: nothing has started just before
        // it, and the piano starts right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpened(splash, PianoKeyBoardActivity.class);
    }

    @Test
    public void firstLaunchAsksConsentThenShowsInterstitialThenPiano() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(app);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, consent.getConsentStatus());
        // The default of true counts a missing key as a first launch, so reading false shows that
        // the flow wrote the flag.
        assertFalse(app.getSharedPreferences("alpha_prefname", 0).getBoolean("IsFirstTimeLaunch", true));
        assertOpened(splash, PianoKeyBoardActivity.class);
        // the interstitial's dismissal enables app-open ads again
        assertTrue(AlphaApps_const.appOpenAdEnabled);
    }

    @Test
    public void laterLaunchGoesStraightToInterstitialOnce() {
        laterLaunch();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On later launches the consent step never runs, so consentInformation stays null; the
        // test reads that field directly.
        assertNull(splash.consentInformation);
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(splash, PianoKeyBoardActivity.class);
        // the 8 s fallback posted before the request starts nothing more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void interstitialThatFailsToShowStillOpensPiano() {
        // Built without setup(), the activity is never created, so only the AdRequestCallback
        // below moves it on to the piano.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        InterstitialAd[] loaded = new InterstitialAd[1];
        InterstitialAd.load(app, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loaded[0] = ad;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        loaded[0].show(splash); // an ad shows once: handed to the splash now, it fails to show
        // The callback receives an ad that has already been shown, so showing it fails; the piano
        // must still open and app-open ads must be enabled again.
        new AdRequestCallback(splash, 0).onAdLoaded(loaded[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(splash, PianoKeyBoardActivity.class);
        assertTrue(AlphaApps_const.appOpenAdEnabled);
    }

    @Test
    public void connectionStillConnectingFailsTheAdLoadAndOpensPiano() {
        laterLaunch();
        // The network is available but still connecting, so the splash does not take the offline
        // route; its ad load fails instead and the piano opens.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertOpened(splash, PianoKeyBoardActivity.class);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackToTheForeground() {
        laterLaunch();
        // what the manifest's startup provider does on devices: starts ProcessLifecycleOwner
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(0, appOpenShown());
        controller.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay, so one second
        // passes before the restart brings it back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart();
        // both ON_START observers fire, yet only one ad shows
        assertEquals(1, appOpenShown());
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Counts log lines under the "Ads" tag that start with "AppOpenAd" and contain " shown on ",
     * so the test depends on that exact log text.
     */
    private static long appOpenShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("AppOpenAd") && l.msg.contains(" shown on ")).count();
    }

    @Test
    public void pushMessagePostsNotification1410OpeningSplash() {
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.n.e", "1").putExtra("gcm.n.body", "New songs to play");
        // The delivery intent goes through onStartCommand as a real push message would, and its
        // body extra becomes the notification text.
        Robolectric.buildService(FireMsgService.class, delivery).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(nm).getNotification(1410);
        assertNotNull(notification);
        assertEquals("Learn Piano: My Piano Keyboard", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("New songs to play", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

/*
 * Robolectric tests for the settings screen. Each test builds the activity through its full
 * start-up and clicks a row by id, then reads the intent it started from the activity's shadow.
 * The first test runs with the default network and checks where each row leads. The second clears
 * the active network, so the rows that need the internet may only show a toast.
 */
package easy.piano.learn.grand.piano.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import easy.piano.learn.grand.piano.AlphaCommon.PrivacyPolicy;
import easy.piano.learn.grand.piano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * setup() runs create, start and resume, so views are inflated and accept clicks.
     */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so each click reads only
     * what it started itself. It returns null when nothing was started, which the offline test
     * relies on.
     */
    private Intent click(SettingsActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensOnlineAndBackLeaves() {
        SettingsActivity activity = open();
        ViewGroup banner = activity.findViewById(R.id.adView);
        // The banner container's first child must be an AdView, so the activity puts the ad in the
        // layout's container.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        Intent rate = click(activity, R.id.buttonRateUs);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=easy.piano.learn.grand.piano", rate.getDataString());

        Intent share = click(activity, R.id.buttonShareApp);
        // Share goes through a chooser: the outer intent carries the plain-text share intent in
        // EXTRA_INTENT.
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=easy.piano.learn.grand.piano"));

        Intent mail = click(activity, R.id.buttonContactUs);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Intent policy = click(activity, R.id.buttonPrivacyPolicy);
        // Privacy policy is an explicit intent naming PrivacyPolicy, so only the class name is
        // compared.
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());

        activity.findViewById(R.id.buttonBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateAndShareOnlyToastWhenOffline() {
        SettingsActivity activity = open();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the activity sees being offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertNull(click(activity, R.id.buttonRateUs));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        // Reset so the share check below cannot pass on the toast left by rate.
        ShadowToast.reset();
        assertNull(click(activity, R.id.buttonShareApp));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }
}

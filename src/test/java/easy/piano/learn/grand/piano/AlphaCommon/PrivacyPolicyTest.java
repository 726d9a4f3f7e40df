/*
 * Drives the PrivacyPolicy activity under Robolectric: two tabs over a ViewPager, with a
 * PrivacyPolicyFragment holding a WebView and a progress dialog on the first page and a
 * permissions text on the second. The test calls the WebViewClient callbacks itself to walk
 * through a finished load and a load error. It reads the fragment's webView and progressDialog
 * fields from another package, so they must stay public.
 */
package easy.piano.learn.grand.piano.AlphaCommon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.ads.PrivacyPolicyFragment;
import easy.piano.learn.grand.piano.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    /**
     * setup() runs create, start and resume, and idling the main looper then runs whatever the
     * activity posted to the main thread before any assertion looks at it.
     */
    private PrivacyPolicy open() {
        PrivacyPolicy activity = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsShowPolicyPageWithDialogsThenPermissions() {
        PrivacyPolicy activity = open();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("PRIVACY POLICY", tabs.getTabAt(0).getText().toString());
        assertEquals("PERMISSIONS", tabs.getTabAt(1).getText().toString());

        PrivacyPolicyFragment page = (PrivacyPolicyFragment) activity.getSupportFragmentManager().getFragments().get(0);
        WebView webView = page.webView;
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
        // The progress dialog stays up while the page loads and closes on onPageFinished.
        assertTrue(page.progressDialog.isShowing());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, "https://policy.example/privacy");
        assertFalse(page.progressDialog.isShowing());

        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://policy.example/privacy");
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Error", shadowOf(error).getTitle().toString());
        // Clicking the positive button dismisses the dialog, and the idle lets that dismissal take
        // effect.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(error.isShowing());

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        assertEquals(1, viewPager.getCurrentItem());
        ViewGroup permissions = (ViewGroup) activity.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(((TextView) permissions.getChildAt(0)).getText().toString().startsWith("Microphone"));
    }

    @Test
    public void upAndBackLeave() {
        PrivacyPolicy activity = open();
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
        // A second activity is built because the first one is already finishing.
        PrivacyPolicy other = open();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }
}

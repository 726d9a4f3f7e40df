/*
 * Handles clicks on the settings screen by type: 0 opens the app's store page, 1 shares a store
 * link through a chooser, 2 opens the privacy policy screen, 3 opens a mail chooser, and any other
 * value navigates back. The two store actions first check isNetworkConnected and show a short
 * toast instead when offline; the policy and mail actions make no such check. Only the mail action
 * catches ActivityNotFoundException, returning silently if it is thrown.
 */
package app.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import easy.piano.learn.grand.piano.AlphaCommon.PrivacyPolicy;
import easy.piano.learn.grand.piano.ui.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int type) {
        this.type = type;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0:
                int i = SettingsActivity.initialValue;
                // The connectivity check comes before building the intent, so offline users get
                // only the toast.
                if (activity.isNetworkConnected()) {
                    // Appending getPackageName makes the link point at the listing of whichever
                    // package is installed.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    intent.addFlags(67108864);
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                    return;
                }
                Toast toast = Toast.makeText(activity.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
                return;
            case 1:
                int i2 = SettingsActivity.initialValue;
                if (activity.isNetworkConnected()) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", "Hi! I'm using a Learn Piano: My Piano Keyboard application. Check it out:http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    shareIntent.addFlags(67108864);
                    // Wrapping the intent in a chooser lets the user pick the share target each
                    // time instead of using a saved default.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share with Friends"));
                    return;
                }
                // Same offline message as the rate action, built fresh for this branch.
                Toast shareToast = Toast.makeText(activity.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                shareToast.setGravity(17, 0, 0);
                shareToast.show();
                return;
            case 2:
                int i3 = SettingsActivity.initialValue;
                // The component is built from the application context but launched through the
                // activity.
                Intent policyIntent = new Intent(activity.getApplicationContext(), PrivacyPolicy.class);
                policyIntent.addFlags(67108864);
                activity.startActivity(policyIntent);
                return;
            case 3:
                int i4 = SettingsActivity.initialValue;
                Intent mailIntent = new Intent("android.intent.action.SEND");
                mailIntent.setType("message/rfc822");
                mailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                // Subject and body are set to empty strings, so the mail app opens with only the
                // recipient filled in.
                mailIntent.putExtra("android.intent.extra.SUBJECT", "");
                mailIntent.putExtra("android.intent.extra.TEXT", "");
                try {
                    activity.startActivity(Intent.createChooser(mailIntent, "Send mail..."));
                    return;
                } catch (ActivityNotFoundException unused) {
                    return;
                }
            default:
                int i5 = SettingsActivity.initialValue;
                // Like case 1 of the piano screen listener, back goes through the dispatcher so
                // registered callbacks run first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}

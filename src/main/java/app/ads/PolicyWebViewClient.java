/*
 * Drives the privacy-policy WebView for PrivacyPolicyFragment: it closes the fragment's progress
 * dialog when a page finishes, shows loading errors in the alert dialog it was given, and keeps
 * clicked links inside the same WebView.
 */
package app.ads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyFragment fragment;
    public final AlertDialog dialog;

    public PolicyWebViewClient(PrivacyPolicyFragment privacyPolicyFragment, AlertDialog alertDialog) {
        this.fragment = privacyPolicyFragment;
        this.dialog = alertDialog;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Log.i("Main", "Finished loading URL: " + url);
        ProgressDialog progressDialog = this.fragment.progressDialog;
        // Checked first, as onPageFinished can run once per loaded page while the dialog is closed
        // on the first.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.e("Main", "Error: " + description);
        AlertDialog alertDialog = this.dialog;
        alertDialog.setTitle("Error");
        alertDialog.setMessage(description);
        // The same dialog object is reused, so a later error replaces its title and message before
        // it is shown again.
        alertDialog.setButton("OK", new ErrorDialogButtonListener());
        alertDialog.show();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i("Main", "Processing webview url click...");
        // Loading the URL here and returning true keeps navigation in this WebView instead of
        // handing the link to another app.
        view.loadUrl(url);
        return true;
    }
}

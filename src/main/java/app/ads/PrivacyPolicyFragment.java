/*
 * Builds a page that loads the privacy policy into a JavaScript-enabled WebView, showing a
 * progress dialog until PolicyWebViewClient reports the page finished and an alert dialog if
 * loading fails.
 */
package app.ads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import easy.piano.learn.grand.piano.R;

public class PrivacyPolicyFragment extends Fragment {
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy_policy, viewGroup, false);
        this.webView = (WebView) inflate.findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(33554432);
        FragmentActivity host = getActivity();
        // Created but not shown here; the client shows it only on an error.
        AlertDialog create = new AlertDialog.Builder(host).create();
        // Shown and stored before the client is attached and loadUrl starts, so progressDialog is
        // set by the time onPageFinished reads it.
        this.progressDialog = ProgressDialog.show(host, "Please Wait...", "Loading...");
        this.webView.setWebViewClient(new PolicyWebViewClient(this, create));
        this.webView.loadUrl("https://policy.example/privacy");
        return inflate;
    }
}

package app.ads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.w_2;
import androidx.fragment.app.y_2;
import androidx.fragment.app.z_2;

import easy.piano.learn.grand.piano.R;

public class PrivacyPolicyFragment extends w_2 {
    public ProgressDialog progressDialog;
    public WebView webView;

    @Override // androidx.fragment.app.w_2
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Builds the policy page. The progress dialog opens before loading starts and closes
        // through PolicyWebViewClient.
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy_policy, viewGroup, false);
        this.webView = (WebView) inflate.findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(33554432);
        y_2 host = this.S;
        AlertDialog create = new AlertDialog.Builder(host == null ? null : (z_2) host.m0).create();
        y_2 dialogHost = this.S;
        this.progressDialog = ProgressDialog.show(dialogHost != null ? (z_2) dialogHost.m0 : null, "Please Wait...", "Loading...");
        // The client is set before loadUrl so that the first page's finish and error callbacks
        // reach it.
        this.webView.setWebViewClient(new PolicyWebViewClient(this, create));
        this.webView.loadUrl("https://policy.example/privacy");
        return inflate;
    }
}

// Stand-in for the UMP consent SDK (not served here). The consent status is kept in the app's
// default preferences under "consent_status". An update of the consent information needs a
// network: while no status is stored it becomes REQUIRED and a form is available. The form,
// shown, records OBTAINED and reports its dismissal. Answers come on the main thread.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UserMessagingPlatform {
    private static Info info;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (info == null || info.context != app) {
            info = new Info(app);
        }
        return info;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
                                       OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        Info information = (Info) getConsentInformation(context);
        if (!information.isConsentFormAvailable()) {
            onConsentFormLoadFailureListener.onConsentFormLoadFailure(
                    new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."));
            return;
        }
        main(() -> onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(new Form(information)));
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class Info implements ConsentInformation {
        final Context context;
        final SharedPreferences preferences;
        private boolean formAvailable;

        Info(Context context) {
            this.context = context;
            this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener successListener,
                                             OnConsentInfoUpdateFailureListener failureListener) {
            // The params are ignored in this stub and no server is asked, so success needs only a
            // connected network, whereas the SDK sends the request to its consent server.
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                main(() -> failureListener.onConsentInfoUpdateFailure(
                        new FormError(FormError.ErrorCode.INTERNET_ERROR, "No internet connection.")));
                return;
            }
            main(() -> {
                // In this stub, the first successful update always turns an unset status into
                // REQUIRED, whatever the user's region, whereas the SDK takes the status from the
                // server's answer.
                if (getConsentStatus() == ConsentStatus.UNKNOWN) {
                    setStatus(ConsentStatus.REQUIRED);
                }
                formAvailable = getConsentStatus() != ConsentStatus.NOT_REQUIRED;
                Log.i("UMP", "Consent information updated, status " + getConsentStatus());
                successListener.onConsentInfoUpdateSuccess();
            });
        }

        void setStatus(int status) {
            preferences.edit().putInt("consent_status", status).apply();
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean isConsentFormAvailable() {
            return formAvailable;
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public void reset() {
            preferences.edit().remove("consent_status").apply();
            formAvailable = false;
        }
    }

    private static final class Form implements ConsentForm {
        private final Info information;

        Form(Info information) {
            this.information = information;
        }

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener) {
            // No form is drawn in this stub: OBTAINED is stored at once and the dismissal is
            // reported with no error, whereas the SDK shows a form and records what the user
            // chooses.
            information.setStatus(ConsentInformation.ConsentStatus.OBTAINED);
            Log.i("UMP", "Consent form shown on " + activity + ", consent obtained");
            main(() -> onConsentFormDismissedListener.onConsentFormDismissed(null));
        }
    }
}

/*
 * Inflates the settings layout and turns it into an InfoPanelBinding, packaged as a Kotlin
 * one-argument function so it can be passed to code that takes a LayoutInflater-to-binding
 * factory. invoke checks the required children in a fixed order and keeps five of them in the
 * binding. It stops at the first missing child and names that child in a NullPointerException.
 */
package app.keyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.InfoPanelBinding;
import easy.piano.learn.grand.piano.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to InfoPanelBinding.inflate that turns a LayoutInflater into the
 * settings screen binding. It holds no state, so one shared INSTANCE serves every caller.
 */
public final class ActivitySettingsBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivitySettingsBindingInflater INSTANCE = new ActivitySettingsBindingInflater();

    public ActivitySettingsBindingInflater() {
        // Arity 1, the owner class, the method name and the JVM signature only describe the
        // referenced method for Kotlin reflection and equality; invoke below does its own
        // inflation.
        super(1, InfoPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/InfoPanelBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // No parent is given, so the root comes back detached and the caller must attach it, for
        // example through setContentView.
        View view = inflater.inflate(R.layout.activity_settings, null, false);
        // id always holds the view about to be looked up, so when the chain breaks the exception
        // names exactly that view; if buttonRateUs is absent, id is R.id.buttonRateUs when control
        // reaches the throw.
        int id = R.id.adView;
        // adView only has to exist; its reference is not stored in the binding.
        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.adView) != null) {
            id = R.id.buttonBack;
            AppCompatImageView buttonBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.buttonBack);
            if (buttonBack != null) {
                id = R.id.buttonContactUs;
                AppCompatTextView buttonContactUs = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buttonContactUs);
                if (buttonContactUs != null) {
                    id = R.id.buttonPrivacyPolicy;
                    AppCompatTextView buttonPrivacyPolicy = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buttonPrivacyPolicy);
                    if (buttonPrivacyPolicy != null) {
                        id = R.id.buttonRateUs;
                        AppCompatTextView buttonRateUs = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buttonRateUs);
                        if (buttonRateUs != null) {
                            id = R.id.buttonShareApp;
                            AppCompatTextView buttonShareApp = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.buttonShareApp);
                            if (buttonShareApp != null) {
                                // The root is cast to ConstraintLayout, so a layout with another
                                // root type fails here with ClassCastException.
                                return new InfoPanelBinding((ConstraintLayout) view, buttonBack, buttonContactUs, buttonPrivacyPolicy, buttonRateUs, buttonShareApp);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Holds a ConstraintLayout root with one image view and four text views, all given to the
 * constructor and exposed as final fields. inflate does no lookup of its own. It passes the
 * LayoutInflater to ActivitySettingsBindingInflater.INSTANCE and casts what comes back, so the
 * field mapping is decided by that inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.keyboard.ActivitySettingsBindingInflater;

public final class InfoPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelFour;

  public InfoPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_settings: buttonBack, buttonContactUs, buttonPrivacyPolicy, buttonRateUs, buttonShareApp. */
  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // invoke's result needs this cast; any other binding type returned here fails with
    // ClassCastException.
    return (InfoPanelBinding) ActivitySettingsBindingInflater.INSTANCE.invoke(inflater);
  }

}

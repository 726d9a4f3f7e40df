/*
 * Binds a layout whose root is either a CardView or a ConstraintLayout, holding a divider, three
 * text views and a footer view. The caller sets variant, and only getRoot reads it. getRoot casts
 * rootView to CardView for 0 and to ConstraintLayout for every other value.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleContainerBinding implements ViewBinding {
  // Selects which layout's root type this binding was created for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View footer;

  public ToggleContainerBinding(@NonNull ViewGroup rootView, @NonNull View divider,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull View footer, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.footer = footer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The cast checks the type and does not convert it, so variant 0 with a ConstraintLayout root,
    // or 1 with a CardView root, throws ClassCastException.
    switch (variant) {
      case 0:
      return (CardView) rootView;
      default:
      return (ConstraintLayout) rootView;
    }
  }

}

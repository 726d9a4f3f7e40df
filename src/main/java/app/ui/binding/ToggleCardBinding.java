/*
 * Binds a layout whose root is either a CardView or a RelativeLayout, holding a divider and three
 * text views. The caller passes variant, and getRoot casts rootView by it: 0 expects a CardView,
 * any other value a RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ToggleCardBinding implements ViewBinding {
  // Selects which layout's root type this binding was created for.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  public ToggleCardBinding(@NonNull ViewGroup rootView, @NonNull View divider,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public View getRoot() {
    // A root whose type does not match variant throws ClassCastException here; for example,
    // variant 1 with a CardView root.
    switch (variant) {
      case 0:
      return (CardView) rootView;
      default:
      return (RelativeLayout) rootView;
    }
  }

}

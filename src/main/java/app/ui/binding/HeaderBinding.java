/*
 * Holds the ConstraintLayout root of a header layout, handed in by the caller. getRoot returns it
 * for attaching to a parent view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

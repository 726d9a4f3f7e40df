/*
 * Holds the no-space dialog's card and retry button as final, non-null references. getRoot returns
 * the card so that it can serve as the dialog's content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_no_space: the card and its retry button.
 */
public final class DialogNoSpaceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView buttonRetry;

  public DialogNoSpaceBinding(@NonNull CardView rootView, @NonNull AppCompatTextView buttonRetry) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Inflates the dialog_delete layout and binds its two text buttons under a CardView root. inflate
 * checks four child views in a fixed order and returns the binding only when all four are found.
 * Otherwise it turns the first missing ID into its resource name and throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import easy.piano.learn.grand.piano.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView buttonNegative;

  @NonNull
  public final AppCompatTextView buttonPositive;

  public DialogDeleteBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView buttonNegative, @NonNull AppCompatTextView buttonPositive) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself. The root must be a CardView, or the cast in the return fails.
    View root = inflater.inflate(R.layout.dialog_delete, null, false);
    int id;
    // Each failed check breaks out of this labeled block to the error path, and id still holds the
    // ID that failed.
    missingId: {
      AppCompatTextView buttonNegative = (AppCompatTextView) hb.j_2.i(root, id = R.id.buttonNegative);
      if (buttonNegative == null) {
        break missingId;
      }

      AppCompatTextView buttonPositive = (AppCompatTextView) hb.j_2.i(root, id = R.id.buttonPositive);
      if (buttonPositive == null) {
        break missingId;
      }

      // topIcon and tvTitle are only required to be present; the binding keeps just the two
      // buttons.
      AppCompatImageView topIcon = (AppCompatImageView) hb.j_2.i(root, id = R.id.topIcon);
      if (topIcon == null) {
        break missingId;
      }

      AppCompatTextView tvTitle = (AppCompatTextView) hb.j_2.i(root, id = R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDeleteBinding((CardView) root, buttonNegative, buttonPositive);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

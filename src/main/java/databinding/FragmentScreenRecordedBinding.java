/*
 * Holds the views of the screen-recordings fragment layout so code reaches them as typed fields
 * instead of looking them up by id.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_screen_recorded: its root and the "no data" text.
 */
public final class FragmentScreenRecordedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoData;

  public FragmentScreenRecordedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout passed in; the binding only stores views and never inflates or
    // searches.
    return rootView;
  }
}

package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout that exposes only its RelativeLayout root and keeps no child view references.
 */
public final class RootLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public RootLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}

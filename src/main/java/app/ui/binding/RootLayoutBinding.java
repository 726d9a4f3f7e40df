/*
 * Wraps just a RelativeLayout root with no child fields, so the layout is used whole through
 * getRoot. inflate defers to DialogLoadingBindingInflater.inflater and casts the returned object
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.keyboard.DialogLoadingBindingInflater;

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

  /**
   * Inflates dialog_loading, the loading dialog's layout.
   */
  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return (RootLayoutBinding) DialogLoadingBindingInflater.inflater.invoke(inflater);
  }
}

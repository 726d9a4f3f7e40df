/*
 * Holds a ConstraintLayout root with an image view and a RecyclerView, both passed in by the
 * caller. inflate leaves the build to AudioPickerBindingInflater.inflater and casts its result.
 * That function must return a RecyclerListBinding, or the call throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.keyboard.AudioPickerBindingInflater;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.icon = icon;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_audio_picker through its inflater. */
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return (RecyclerListBinding) AudioPickerBindingInflater.inflater.invoke(inflater);
  }

}

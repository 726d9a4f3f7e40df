/*
 * A plain holder with no logic: the constructor stores the ten views it is given, and getRoot
 * returns the RelativeLayout. Because every field is final, a binding is complete once it is built
 * and its views cannot be replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * The metronome panel of activity_piano_key_board (layoutMetronome): three sliders with their
 * value texts, the tempo marking, play/pause and close.
 */
public final class KeysPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvBeats;

  @NonNull
  public final AppCompatTextView tvBpm;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The three Slider fields share one type, so only their names tell them apart.
   */
  @NonNull
  public final Slider sliderBpm;

  @NonNull
  public final Slider sliderBeats;

  @NonNull
  public final Slider sliderSubdivisions;

  @NonNull
  public final AppCompatTextView tvSubdivisions;

  @NonNull
  public final AppCompatTextView tvBpmLabel;

  /**
   * Arguments come in field declaration order. Several share a type (three sliders, four text
   * views), so swapped arguments still compile but bind the wrong views.
   */
  public KeysPanelBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvBeats,
      @NonNull AppCompatTextView tvBpm, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivClose, @NonNull Slider sliderBpm, @NonNull Slider sliderBeats,
      @NonNull Slider sliderSubdivisions, @NonNull AppCompatTextView tvSubdivisions,
      @NonNull AppCompatTextView tvBpmLabel) {
    this.rootView = rootView;
    this.tvBeats = tvBeats;
    this.tvBpm = tvBpm;
    this.ivPlay = ivPlay;
    this.ivClose = ivClose;
    this.sliderBpm = sliderBpm;
    this.sliderBeats = sliderBeats;
    this.sliderSubdivisions = sliderSubdivisions;
    this.tvSubdivisions = tvSubdivisions;
    this.tvBpmLabel = tvBpmLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the panel's RelativeLayout, the single view to add or show as a whole.
    return rootView;
  }

}

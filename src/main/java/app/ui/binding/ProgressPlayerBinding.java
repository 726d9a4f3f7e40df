/*
 * Serves three layouts with one binding type and records which one in variant. Each constructor
 * fixes variant to 2, 1 or 0 and stores its views under shared field names. So a field such as
 * seekBar holds a seek bar in variant 2 but a text view in variants 0 and 1. Callers must check
 * variant before casting cardView, panel or seekBar to a concrete widget. inflate returns whatever
 * PianoKeyBoardPanelInflater builds, with no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import easy.piano.learn.grand.piano.piano.PianoKeyBoard;

import app.keyboard.PianoKeyBoardPanelInflater;

public final class ProgressPlayerBinding implements ViewBinding {
  // Tells which of the three layouts this binding was created for.
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  /**
   * Typed View because it holds an AppCompatImageView, a CardView or a ConstraintLayout, depending
   * on variant.
   */
  @NonNull
  public final View cardView;

  /**
   * Holds a PianoKeyBoard, RelativeLayout or CircularProgressIndicator for variants 2, 1 and 0.
   */
  @NonNull
  public final View panel;

  /**
   * Only variant 2 puts an AppCompatSeekBar here; variants 0 and 1 store an AppCompatTextView.
   */
  @NonNull
  public final View seekBar;

  public ProgressPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView cardView,
      @NonNull PianoKeyBoard panel, @NonNull AppCompatSeekBar seekBar) {
    this.variant = 2;
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.cardView = cardView;
    this.panel = panel;
    this.seekBar = seekBar;
  }

  /**
   * imageThree comes last here, unlike in the other two constructors, so check argument order when
   * calling it.
   */
  public ProgressPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull CardView cardView, @NonNull RelativeLayout panel,
      @NonNull AppCompatTextView seekBar, @NonNull AppCompatImageView imageThree) {
    this.variant = 1;
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.cardView = cardView;
    this.panel = panel;
    this.seekBar = seekBar;
    this.imageThree = imageThree;
  }

  public ProgressPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageView imageThree,
      @NonNull CircularProgressIndicator panel, @NonNull AppCompatTextView seekBar) {
    this.variant = 0;
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.panel = panel;
    this.seekBar = seekBar;
  }

  /** Variant 2: the piano_key_board layout. */
  @NonNull
  public static ProgressPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return PianoKeyBoardPanelInflater.inflate(inflater);
  }

  @Override
  @NonNull
  public View getRoot() {
    // All three variants share the ConstraintLayout root, so every value of variant returns
    // rootView.
    switch (variant) {
      default:
      return rootView;
    }
  }

}

/*
 * Gathers the views of a screen built on a ConstraintLayout root: seven checkable options, text
 * views, icons, four dividers, a BubbleView, two inner ConstraintLayouts and five nested bindings
 * for sub-layouts. The constructor only stores the references it is given, so the caller decides
 * which view fills each slot. inflate hands the whole build to PianoKeyBoardInflater.INSTANCE and
 * casts its result. That makes the inflater the one place that maps layout views onto these
 * fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;

import app.keyboard.PianoKeyBoardInflater;

import easy.piano.learn.grand.piano.view.BubbleView;

public final class PianoLessonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final BubbleView bubble;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatCheckedTextView optionOne;

  @NonNull
  public final AppCompatCheckedTextView optionTwo;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatCheckedTextView optionThree;

  @NonNull
  public final AppCompatCheckedTextView optionFour;

  @NonNull
  public final AppCompatCheckedTextView optionFive;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatCheckedTextView optionSix;

  /**
   * Nested binding: its views are reached through its own fields, and its root through its
   * getRoot, whose cast depends on its variant.
   */
  @NonNull
  public final ToggleContainerBinding leftPanel;

  @NonNull
  public final KeysPanelBinding rightPanel;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final ConstraintLayout leftCard;

  @NonNull
  public final ConstraintLayout rightCard;

  /**
   * cardList and secondCardList share the ToggleCardBinding type but are separate instances. Each
   * carries its own variant, so one's getRoot can return a CardView while the other's returns a
   * RelativeLayout.
   */
  @NonNull
  public final ToggleCardBinding cardList;

  /**
   * optionList's RecyclerView is at optionList.list and its card root at optionList.getRoot().
   */
  @NonNull
  public final CardListBinding optionList;

  @NonNull
  public final ToggleCardBinding secondCardList;

  @NonNull
  public final AppCompatCheckedTextView footerOption;

  /**
   * Takes twenty-seven references in a fixed order. Neighbours often share a type (the
   * AppCompatCheckedTextView options, the four View dividers, the two ToggleCardBinding slots), so
   * swapping two arguments still compiles but binds the wrong view.
   */
  public PianoLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerPanel, @NonNull BubbleView bubble,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView content,
      @NonNull AppCompatCheckedTextView optionOne, @NonNull AppCompatCheckedTextView optionTwo,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatCheckedTextView optionThree,
      @NonNull AppCompatCheckedTextView optionFour, @NonNull AppCompatCheckedTextView optionFive,
      @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatCheckedTextView optionSix, @NonNull ToggleContainerBinding leftPanel,
      @NonNull KeysPanelBinding rightPanel, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour,
      @NonNull AppCompatImageView hintIcon, @NonNull ConstraintLayout leftCard,
      @NonNull ConstraintLayout rightCard, @NonNull ToggleCardBinding cardList,
      @NonNull CardListBinding optionList, @NonNull ToggleCardBinding secondCardList,
      @NonNull AppCompatCheckedTextView footerOption) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.bubble = bubble;
    this.closeIcon = closeIcon;
    this.content = content;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.hintText = hintText;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.optionSix = optionSix;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.hintIcon = hintIcon;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.cardList = cardList;
    this.optionList = optionList;
    this.secondCardList = secondCardList;
    this.footerOption = footerOption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Built by PianoKeyBoardInflater; the piano screen's names for these fields are in
   * databinding/PianoKeyBoardViews.kt.
   */
  @NonNull
  public static PianoLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast needs PianoKeyBoardInflater.INSTANCE to return a PianoLessonBinding; any other type
    // fails with ClassCastException at this call.
    return (PianoLessonBinding) PianoKeyBoardInflater.INSTANCE.invoke(inflater);
  }
}

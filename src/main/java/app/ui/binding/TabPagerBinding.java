/*
 * Binds a ConstraintLayout root holding three image views, a TabLayout and a ViewPager2, all
 * passed to the constructor. inflate gets the finished binding from
 * RecordedAudioBindingInflater.inflater and casts it, so the field mapping is decided by that
 * inflater.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The TabLayout parameter is named tabs but is stored in tabLayout.
   */
  public TabPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView menuButton,
      @NonNull AppCompatImageView searchButton, @NonNull TabLayout tabs,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.tabLayout = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_recorded_audio through RecordedAudioBindingInflater. */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the full package name because nothing from app.keyboard is imported here; a result of
    // any other type fails the cast.
    return (TabPagerBinding) app.keyboard.RecordedAudioBindingInflater.inflater.invoke(inflater);
  }

}

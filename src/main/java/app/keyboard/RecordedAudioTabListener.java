/*
 * Reacts only when a tab becomes selected, calling the activity's static clearSelection on every
 * such change. Unselect and reselect do nothing, so tapping the current tab keeps its selection.
 */
package app.keyboard;

import com.google.android.material.tabs.TabLayout;

import easy.piano.learn.grand.piano.ui.activity.RecordedAudioActivity;

/**
 * Tab-selected listener of the recorded audio screen: a newly selected tab starts with no
 * selection.
 */
public final class RecordedAudioTabListener implements TabLayout.OnTabSelectedListener {
    public final RecordedAudioActivity activity;
    public final int kind;

    public RecordedAudioTabListener(RecordedAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        RecordedAudioActivity.clearSelection(this.activity);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

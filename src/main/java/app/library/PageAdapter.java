/*
 * Supplies ViewPager2 with one fragment per entry in the list given at construction, creating a
 * fresh fragment for each position it requests.
 */
package app.library;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import recordings.MicRecordedFragment;
import recordings.ScreenRecordedFragment;

public final class PageAdapter extends FragmentStateAdapter {
    public final List pages;

    public PageAdapter(FragmentActivity fragmentManager, List pages) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(pages, "list");
        this.pages = pages;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    /** Page 0 lists the mic recordings, page 1 the screen recordings. */
    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // The list's contents are never read. Any position other than 0 gets a
        // ScreenRecordedFragment, so a three-entry list would show two screen pages.
        return position == 0 ? new MicRecordedFragment() : new ScreenRecordedFragment();
    }
}

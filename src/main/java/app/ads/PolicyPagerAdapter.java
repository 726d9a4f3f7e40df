/*
 * Supplies the policy pager's pages from two parallel lists filled by the caller: fragments gives
 * each page and the page count, titles gives the tab label at the same index.
 */
package app.ads;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class PolicyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Raw lists: getItem and getPageTitle cast each entry, so fragments must hold Fragment objects
     * and titles CharSequence values, and titles needs at least as many entries as fragments.
     */
    public final ArrayList fragments;
    public final ArrayList titles;

    public PolicyPagerAdapter(FragmentManager manager) {
        super(manager);
        this.titles = new ArrayList();
        this.fragments = new ArrayList();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }
}

package app.library;

import androidx.fragment.app.z_2;

import support.NullChecks;

import collection.PageList;
import collection.SizedList;

import pager.FragmentPagerBase;

/**
 * Fragment pager whose page count is the size of the given list.
 */
public final class PageAdapter extends FragmentPagerBase {
    public final SizedList pages;

    /**
     * The null checks run after the superclass has already received the fragment manager.
     */
    public PageAdapter(z_2 fragmentManager, PageList pages) {
        super(fragmentManager);
        NullChecks.checkParameter(fragmentManager, "fragmentManager");
        NullChecks.checkParameter(pages, "list");
        this.pages = pages;
    }

    @Override
    public final int a() {
        return this.pages.size();
    }

}

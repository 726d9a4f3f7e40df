/*
 * Listens to page changes on a ViewPager and moves the PrivacyPolicy screen's viewPager to the
 * same page, so that pager follows the one this listener is attached to; scroll events are
 * ignored.
 */
package app.ads;

import androidx.viewpager.widget.ViewPager;

import easy.piano.learn.grand.piano.AlphaCommon.PrivacyPolicy;

public final class PolicyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final PrivacyPolicy policy;

    public PolicyPageChangeListener(PrivacyPolicy privacyPolicy) {
        this.policy = privacyPolicy;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only positions 0 and 1 are forwarded to the policy's viewPager; any other position does nothing.
     */
    @Override
    public final void onPageSelected(int position) {
        PrivacyPolicy privacyPolicy = this.policy;
        if (position == 0) {
            privacyPolicy.viewPager.setCurrentItem(0);
        } else if (position == 1) {
            privacyPolicy.viewPager.setCurrentItem(1);
        }
    }
}

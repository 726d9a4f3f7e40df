package app.ads;

import easy.piano.learn.grand.piano.AlphaCommon.PrivacyPolicy;

public final class PolicyPageChangeListener implements s2.f_2 {
    public final PrivacyPolicy policy;

    public PolicyPageChangeListener(PrivacyPolicy privacyPolicy) {
        this.policy = privacyPolicy;
    }

    /**
     * Scroll state and scroll offset are ignored.
     */
    @Override // s2.f_2
    public final void a(int state) {
    }

    @Override // s2.f_2
    public final void c(int position, float positionOffset) {
    }

    /**
     * Only positions 0 and 1 are forwarded to the policy's pager; any other position does nothing.
     */
    @Override // s2.f_2
    public final void b(int position) {
        PrivacyPolicy privacyPolicy = this.policy;
        if (position == 0) {
            privacyPolicy.viewPager.setCurrentItem(0);
        } else if (position == 1) {
            privacyPolicy.viewPager.setCurrentItem(1);
        }
    }
}

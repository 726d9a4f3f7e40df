package easy.piano.learn.grand.piano.AlphaCommon;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.ads.x5_2;
import com.google.android.material.tabs.TabLayout;

import easy.piano.learn.grand.piano.R;

import i.i0_2;
import i.m_2;
import i.q0_2;
import i.u0_2;

import java.util.ArrayList;

import app.ads.PermissionFragment;
import app.ads.PolicyPageChangeListener;
import app.ads.PolicyPagerAdapter;
import app.ads.PrivacyPolicyFragment;

public class PrivacyPolicy extends m_2 {
    public ViewPager viewPager;

    @Override
    public boolean P() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Installs the toolbar as the support action bar
        i0_2 delegate = (i0_2) M();
        // The toolbar is installed only when the delegate's host is an Activity.
        if (delegate.I instanceof Activity) {
            delegate.C();
            x5_2 actionBar = delegate.N;
            if (actionBar instanceof u0_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The previous action bar is released before the toolbar replaces it.
            delegate.O = null;
            if (actionBar != null) {
                actionBar.k();
            }
            delegate.N = null;
            if (toolbar != null) {
                Object host = delegate.I;
                // An Activity host supplies its title; otherwise the delegate's stored title is
                // used.
                q0_2 toolbarActionBar = new q0_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.P, delegate.L);
                delegate.N = toolbarActionBar;
                delegate.L.A = toolbarActionBar.k;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.L.A = null;
            }
            delegate.c();
        }

        N().q(true);
        N().s();N().r();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            PolicyPagerAdapter adapter = new PolicyPagerAdapter(K());
            PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
            ArrayList fragments = adapter.fragments;
            // Fragments and titles are added in matching order, so the tab at index i shows
            // titles[i].
            fragments.add(privacyPolicyFragment);
            ArrayList titles = adapter.titles;
            titles.add("PRIVACY POLICY");
            fragments.add(new PermissionFragment());
            titles.add("PERMISSIONS");
            viewPager.setAdapter(adapter);
        }

        PolicyPageChangeListener pageChangeListener = new PolicyPageChangeListener(this);
        if (viewPager.s0 == null) {
            // The listener list is created lazily on first use.
            viewPager.s0 = new ArrayList<>();
        }
        viewPager.s0.add(pageChangeListener);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs read page titles from the adapter, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after super.onBackPressed(), so the activity is closed either way.
        finish();
    }
}

/*
 * Shows a two-tab screen, privacy policy and permissions, under a toolbar whose up arrow leaves
 * the activity. onCreate fills a PolicyPagerAdapter by appending fragments and tab titles to its
 * public lists, attaches it to the ViewPager, registers a PolicyPageChangeListener holding this
 * activity, and lets the TabLayout follow the pager.
 */
package easy.piano.learn.grand.piano.AlphaCommon;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import easy.piano.learn.grand.piano.R;

import java.util.ArrayList;

import app.ads.PermissionFragment;
import app.ads.PolicyPageChangeListener;
import app.ads.PolicyPagerAdapter;
import app.ads.PrivacyPolicyFragment;

public class PrivacyPolicy extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same exit path as the system back key; returning true
        // marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Installs the toolbar as the support action bar
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);getSupportActionBar().setHomeButtonEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            PolicyPagerAdapter adapter = new PolicyPagerAdapter(getSupportFragmentManager());
            PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
            // Fragments and titles are appended in step, so index i of each list describes the
            // same page: 0 is the policy page with its title, 1 the permissions page with its
            // title.
            ArrayList fragments = adapter.fragments;
            fragments.add(privacyPolicyFragment);
            ArrayList titles = adapter.titles;
            titles.add("PRIVACY POLICY");
            fragments.add(new PermissionFragment());
            titles.add("PERMISSIONS");
            viewPager.setAdapter(adapter);
        }

        PolicyPageChangeListener pageChangeListener = new PolicyPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}

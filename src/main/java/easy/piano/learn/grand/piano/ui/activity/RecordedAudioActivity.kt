/*
 * Shows the user's recordings in a tabbed pager with one page per RecordSource value. Setup locks
 * phones to portrait, logs an analytics event and loads ads unless they are removed. It then
 * builds the pager and tabs, adds long-click and tab-selection listeners, and may preselect the
 * first tab from an intent extra. The companion helpers reach into whichever fragment is currently
 * resumed to reset its multi-selection, so they depend on findCurrentFragment and on the header
 * search button showing the selection state.
 */
package easy.piano.learn.grand.piano.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.ads.AdPreferences
import app.ads.AdRequestCallback
import record.RecordSource
import app.keyboard.LongClickListener
import app.keyboard.RecordedAudioTabListener
import app.keyboard.RecordedAudioClickListener
import app.library.PageAdapter
import app.pager.TabConfigurator
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.base.BindingActivity
import recordings.MicRecordedFragment
import recordings.ScreenRecordedFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.AdSize

class RecordedAudioActivity : BindingActivity<TabPagerBinding>(TabPagerBinding::inflate) {

    companion object {
        const val initialValue = 0

        @JvmStatic
        fun clearSelection(activity: RecordedAudioActivity) {
            activity.binding<TabPagerBinding>().searchButton.setImageResource(R.drawable.ic_check_box_disable)
            val currentFragment = activity.findCurrentFragment()
            when (currentFragment) {
                is MicRecordedFragment -> {
                    currentFragment.recordAdapter?.let { adapter ->
                        adapter.selectedRecords.clear()
                        // Every row is rebound so that no stale check marks remain. With 7 items
                        // this refreshes positions 0 to 6, and with 0 items the range is empty.
                        adapter.items.size.let { adapter.notifyItemRangeChanged(0, it) }
                    }
                }

                is ScreenRecordedFragment -> {
                }
            }
        }

        /** After a delete the removed rows leave the selection too. */
        @JvmStatic
        fun onRecordsDeleted(activity: RecordedAudioActivity) {
            clearSelection(activity)
        }
    }

    private lateinit var pagerAdapter: PageAdapter
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var adManager: AdPreferences
    @JvmField
    var interstitialAd: InterstitialAd? = null
    private var adContainer: RelativeLayout? = null

    override fun initViews() {
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(
            "PianoOpenMycreationScreen",
            Bundle().apply { putInt("PianoOpenMycreationScreenId", 3)
            }
        )
        adManager = AdPreferences(this)
        adContainer = findViewById<View>(R.id.adView) as RelativeLayout

        if (!adManager.isRemoveAdsEnabled()) {
            AlphaApps_const.adsFlag
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                AdRequestCallback(this, 2)
            )

            val bannerAdView = AdView(this)
            val metrics = windowManager.defaultDisplay.run {
                DisplayMetrics().apply { getMetrics(this) }
            }
            bannerAdView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this,
                    (metrics.widthPixels / metrics.density).toInt()
                )
            )
            bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
            adContainer!!.addView(bannerAdView)
            bannerAdView.loadAd(AdRequest.Builder().build())
        }

        // Every RecordSource value, in declaration order, becomes one page, and the same list is
        // passed to the tab configurator below so that tab i labels page i.
        val records = RecordSource.entries
        pagerAdapter = PageAdapter(this, records)
        binding<TabPagerBinding>().pager.adapter = pagerAdapter

        // attach() is what creates the tabs from the pager's pages, so it has to run before the
        // loop below reads tabCount.
        TabLayoutMediator(
            binding<TabPagerBinding>().tabLayout,
            binding<TabPagerBinding>().pager,
            TabConfigurator(this, 5, records)
        ).attach()

        // Each tab's own view gets a long-click handler, which covers every tab created by the
        // mediator above.
        binding<TabPagerBinding>().tabLayout.tabCount.let {
            for (i in 0 until it) {
                binding<TabPagerBinding>().tabLayout.getChildAt(i)
                binding<TabPagerBinding>().tabLayout.getTabAt(i)?.apply {
                    view.setOnLongClickListener(LongClickListener())
                }
            }
        }

        binding<TabPagerBinding>().tabLayout.addOnTabSelectedListener(RecordedAudioTabListener(this, 1))

        // Only the value "MicRecord" has an effect, moving to the first tab. A missing extra or
        // any other value leaves the pager on its default page.
        intent.extras?.let { extras ->
            extras.getString("RecordType")?.let { type ->
                when (type) {
                    "MicRecord" -> {
                        binding<TabPagerBinding>().tabLayout.getTabAt(0)?.select()
                    }
                }
            }
        }

        // One listener class serves all three header buttons, and the integer passed with each one
        // tells the actions apart.
        binding<TabPagerBinding>().searchButton.setOnClickListener(RecordedAudioClickListener(this, 0))
        binding<TabPagerBinding>().menuButton.setOnClickListener(RecordedAudioClickListener(this, 1))
        binding<TabPagerBinding>().backButton.setOnClickListener(RecordedAudioClickListener(this, 2))

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { finish() }
            }
        )
    }

    /**
     * Returns the first fragment in the manager that is currently resumed, which is taken to be
     * the visible page. It returns null when none is resumed, for example before the pager has
     * shown a page.
     */
    fun findCurrentFragment(): Fragment? {
        return supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment.isResumed
        }
    }
}

/*
 * Shows the settings panel, a set of labelled rows plus a header icon, each of which hands its tap
 * to a SettingsClickListener told apart by an index. Setup locks phones to portrait, logs a
 * screen-open analytics event and, unless ads are removed, shows a fixed-size banner.
 * isNetworkConnected is public so that other code, such as those listeners, can check connectivity
 * before acting.
 */
package easy.piano.learn.grand.piano.ui.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import app.ads.AdPreferences
import app.keyboard.SettingsClickListener
import app.ui.binding.InfoPanelBinding
import com.google.firebase.analytics.FirebaseAnalytics
import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.base.BindingActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdSize

class SettingsActivity : BindingActivity<InfoPanelBinding>(InfoPanelBinding::inflate) {

    companion object {
        const val initialValue = 0
    }

    private lateinit var analytics: FirebaseAnalytics
    private lateinit var adManager: AdPreferences

    override fun initViews() {
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(
            "PianoOpenSettingScreen",
            Bundle().apply {
                putInt("PianoOpenSettingScreenId", 4)
            }
        )
        adManager = AdPreferences(this)
        // The generic lookup returns a nullable platform type, and addView below is only reached
        // when ads are shown.
        val adContainer = findViewById<RelativeLayout>(R.id.adView)

        if (!adManager.isRemoveAdsEnabled()) {
            AlphaApps_const.adsFlag
            val adView = AdView(this)
            // This is the standard fixed banner size, so no screen-width measurement is needed
            // here.
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId("YOUR_SETTINGS_BANNER_AD_UNIT_ID")
            adContainer.addView(adView)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
        }

        // Inside `with`, `this` is the binding, so the activity has to be named explicitly for
        // each listener.
        with(binding<InfoPanelBinding>()) {
            labelThree.setOnClickListener(SettingsClickListener(this@SettingsActivity, 0))
            labelFour.setOnClickListener(SettingsClickListener(this@SettingsActivity, 1))
            labelTwo.setOnClickListener(SettingsClickListener(this@SettingsActivity, 2))
            labelOne.setOnClickListener(SettingsClickListener(this@SettingsActivity, 3))
            iconView.setOnClickListener(SettingsClickListener(this@SettingsActivity, 4))
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    fun isNetworkConnected(): Boolean {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        // Returns true only when an active network exists and is connected or connecting. A null
        // active network, such as airplane mode, gives false.
        return networkInfo?.isConnectedOrConnecting == true
    }
}

/*
 * Shows a list of audio items the user can pick from. On setup it locks phones to portrait, logs a
 * screen-open analytics event, and, unless ads are removed, loads an interstitial and an adaptive
 * banner. It then binds an AudioListAdapter to the list and fills it by running an
 * AudioPickerLoader as a coroutine on an activity-owned main-thread scope. That scope is cancelled
 * in onDestroy, so a load still running when the screen closes is stopped. Both the header icon
 * and the back gesture just finish the activity.
 */
package easy.piano.learn.grand.piano.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import app.ads.AdPreferences
import app.ads.AdRequestCallback
import app.callbacks.AudioItemCallback
import app.keyboard.AudioPickerLoader
import app.library.AudioListAdapter
import app.ui.binding.RecyclerListBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import easy.piano.learn.grand.piano.AlphaCommon.AlphaApps_const
import easy.piano.learn.grand.piano.R
import easy.piano.learn.grand.piano.base.BindingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.google.android.gms.ads.AdSize

class AudioPickerActivity : BindingActivity<RecyclerListBinding>(RecyclerListBinding::inflate) {

    companion object {
        const val initialValue = 0
    }

    private lateinit var analytics: FirebaseAnalytics
    private lateinit var adManager: AdPreferences
    private var adContainer: RelativeLayout? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * The Main dispatcher lets the loader update the adapter directly. The scope is not tied to
     * the lifecycle by itself, which is why onDestroy must cancel it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun initViews() {
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        analytics = FirebaseAnalytics.getInstance(this)
        analytics.logEvent(
            "PianoOpenAudioPickerScreen",
            Bundle().apply { putInt("PianoOpenAudioPickerScreenId", 2)
            }
        )
        adManager = AdPreferences(this)
        // The non-null cast throws if the layout has no such view, so adContainer is never null
        // once this line passes, which the later `!!` relies on.
        adContainer = findViewById<View>(R.id.adView) as RelativeLayout

        if (!adManager.isRemoveAdsEnabled()) {
            AlphaApps_const.adsFlag
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                AdRequestCallback(this, 1)
            )

            val bannerAdView = AdView(this)
            // The banner width is the screen width in dp. For example, 1080 px at density 2.75
            // gives 392.7, and toInt truncates that to 392.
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

        AudioListAdapter(
            baseActivity,
            AudioItemCallback(2, this)
        ).also { adapter ->
            binding<RecyclerListBinding>().list.adapter = adapter
            // The loader object itself is the coroutine body. It receives the same adapter that is
            // attached to the list, so whatever it loads appears in the visible list.
            AudioPickerLoader(this, adapter, null).also { loader ->
                coroutineScope.launch(block = loader as suspend CoroutineScope.() -> Unit)
            }
        }

        binding<RecyclerListBinding>().icon.setOnClickListener {
            finish()
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops loader work before the activity's views are torn
        // down.
        coroutineScope.cancel()
        super.onDestroy()
    }
}

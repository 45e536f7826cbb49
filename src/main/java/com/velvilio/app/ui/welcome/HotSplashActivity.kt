/*
 * Shows a splash ad, or skips it for members, and then closes itself without starting any other
 * screen. On create, init arms a fallback timer on the root view and fetchAd either finishes at
 * once or asks AdSplashManager to load an ad, with this activity as the display listener. A load
 * failure finishes the screen. A load success shows the ad in the ad container, and onAdShow then
 * cancels the timer so that skip or dismiss ends the screen instead.
 */
package com.velvilio.app.ui.welcome

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.velvilio.app.ad.manager.AdSplashManager
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.databinding.ActivityWelcomeBinding
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.help.coroutine.Coroutine
import com.velvilio.app.utils.getPrefBoolean

class HotSplashActivity : BaseActivity<ActivityWelcomeBinding>(false), GMSplashAdListener {

    private var mAdSplashManager: AdSplashManager? = null
    private val TAG = AdSplashManager::class.java.simpleName
    /**
     * The same Runnable instance is posted by init and removed by onAdShow, which is what lets
     * removeCallbacks match and cancel it.
     */
    private val timeout = Runnable { startMainActivity() }

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        init()
        fetchAd()

    }

    //权限回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked. A grant retries the ad load, while a denial just logs
        // and leaves the pending timer to close the screen.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("book", "Permission has been granted by user")
                fetchAd()

            } else {
                Log.i("book", "Permission has been denied by user")


            }
        }
    }

    //加载开屏广告
    private fun fetchAd() {
        Log.d("book", "fetch splash ad")
        val user = LocalConfig.user
        // Members skip the ad if they have a lifetime flag or a memberDate still in the future in
        // epoch milliseconds, e.g. memberDate 2000 against a clock of 1000 skips.
        if (user != null && (user.isLifeTimeFlag || user.memberDate > System.currentTimeMillis())) {
            startMainActivity()
            return
        }
        // The manager is kept in a field so the load callbacks can reach its splashAd after
        // loading.
        mAdSplashManager =
            AdSplashManager(this, false, object : GMSplashAdLoadCallback {
                override fun onSplashAdLoadFail(adError: AdError) {
                    Log.d(TAG, adError.message)

                    Log.e(
                        TAG,
                        "load splash ad error : ${adError.code}, ${adError.message}"
                    )
                    if (mAdSplashManager?.splashAd != null) {
                        Log.d(
                            TAG,
                            "ad load infos: ${mAdSplashManager!!.splashAd?.adLoadInfoList}"
                        )
                    }

                    //没有广告显示需要直接进主界面
                    startMainActivity()
                }

                override fun onSplashAdLoadSuccess() {
                    // On success it logs and prints the manager's info, then shows the ad in
                    // adContainer. Show and close events come back through this activity's
                    // listener methods.
                    Log.e(TAG, "load splash ad success ")

                    mAdSplashManager?.printInfo()

                    //加载成功再展示开屏广告
                    mAdSplashManager?.splashAd?.showAd(binding.adContainer)


                }

                override fun onAdLoadTimeout() {

                }
            }, this)
        mAdSplashManager?.loadSplashAd("YOUR_SPLASH_AD_ID")
    }

    private fun init() {
        Coroutine.async { }
        Coroutine.async { }

        // The pref "ad1" picks a 5000 ms or 3000 ms fallback. Because onAdLoadTimeout does
        // nothing, this timer is what closes the screen when no load callback ends it. A shown
        // ad cancels it and closes the screen itself.
        val delay = if (getPrefBoolean("ad1", false)) 5000L else 3000L
        binding.root.postDelayed(timeout, delay)
    }

    /**
     * It only finishes this activity and starts no other screen.
     */
    private fun startMainActivity() {
        finish()
    }

    override fun onAdClicked() {
        Log.e("fanss", "onADClicked")
    }

    override fun onAdShow() {
        Log.e("fanss", "onADExposure")
        binding.root.removeCallbacks(timeout)
        // Hides the title and subtitle once the ad is on screen.
        binding.tvTitle.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
    }

    /**
     * Only logs. If onAdShow has not cancelled the timer, the timer still closes the screen.
     */
    override fun onAdShowFail(error: AdError) {
        Log.e("fanss", "${error.message}  ${error.code}")
    }

    /**
     * Skip and dismiss both finish.
     */
    override fun onAdSkip() {
        Log.e("fanss", "onAdSkip")
        finish()
    }

    override fun onAdDismiss() {
        Log.e("fanss", "onAdDismiss")
        finish()
    }

}

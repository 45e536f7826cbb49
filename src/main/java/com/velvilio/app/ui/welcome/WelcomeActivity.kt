/*
 * Runs the entry screen, which picks on each launch between a privacy consent dialog, a one-time
 * permission request, a splash ad and going straight to the main screen. init reads LocalConfig:
 * without consent it shows the rule dialog, and with consent it either asks for permissions or
 * fetches an ad. fetchAd skips the ad for members and otherwise loads one through AdSplashManager,
 * with this activity as display listener. Load failure, load timeout, show failure, skip, dismiss
 * and dialog consent all end in startMainActivity, which launches the main screen and finishes
 * this one.
 */
package com.velvilio.app.ui.welcome

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.velvilio.app.App
import com.velvilio.app.R
import com.velvilio.app.ad.manager.AdSplashManager
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.databinding.ActivityWelcomeBinding
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.help.coroutine.Coroutine
import com.velvilio.app.ui.book.read.ReadBookActivity
import com.velvilio.app.ui.main.MainActivity
import com.velvilio.app.utils.getPrefBoolean

/**
 * 入口界面
 */
class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(false), GMSplashAdListener {

    /**
     * onResume sets this true and onPause sets it false. next() starts the main screen only when
     * it is already true, and otherwise just sets it.
     */
    private var canJump = false;

    private var mAdSplashManager: AdSplashManager? = null
    private val TAG = AdSplashManager::class.java.simpleName


    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A launch that only brought an existing task forward finishes here, so no second consent,
        // permission or ad flow starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //被带到前台时直接结束
            finish()
        } else {
            init()

        }
    }

    //动态申请权限
    private fun checkPermissions() {
        val permissions = ArrayList<String>()
        // Keeps only the permissions not yet granted. If none remain the ad loads at once;
        // otherwise the system dialog answers through onRequestPermissionsResult with code 1001.
        for (permission in getNeedCheckPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        }
        if (permissions.size == 0) {
            //已经全部授权
            fetchAd()
        } else {
            ActivityCompat.requestPermissions(this, permissions.toTypedArray(), 1001)
        }
    }

    //需要动态申请的权限
    fun getNeedCheckPermissions(): List<String> {
        return listOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    //权限回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1001) {
            // Only the first result is checked, and both grant and denial load the ad, so refusing
            // permissions never blocks startup.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i("book", "Permission has been granted by user")
                fetchAd()

            } else {
                Log.i("book", "Permission has been denied by user")
                fetchAd()

            }
        }
    }

    //加载开屏广告
    private fun fetchAd() {
        Log.d("book", "fetch splash ad")
        val user = LocalConfig.user
        // Members skip the ad if they have a lifetime flag or a memberDate later than the current
        // epoch milliseconds, e.g. memberDate 2000 against a clock of 1000 skips.
        if (user != null && (user.isLifeTimeFlag || user.memberDate > System.currentTimeMillis())) {
            startMainActivity()
            return
        }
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
                    Log.e(TAG, "load splash ad success ")

                    mAdSplashManager?.printInfo()

                    //加载成功再展示开屏广告
                    mAdSplashManager?.splashAd?.showAd(binding.adContainer)


                }

                // A load timeout also heads to the main screen, so the splash never waits beyond
                // the manager's timeout.
                override fun onAdLoadTimeout() {
                    startMainActivity()
                }
            }, this)
        mAdSplashManager?.loadSplashAd("YOUR_SPLASH_AD_ID")
    }

    fun next() {
        Log.e(TAG, "next is invoke == $canJump")
        if (canJump) {
            startMainActivity()
            finish()
        } else {
            canJump = true
        }
    }

    private fun init() {
        Coroutine.async { }
        Coroutine.async { }

        // Consent comes first. Permissions are asked at most once, because requestPermission is
        // recorded right after the request is made, whatever the user answers.
        if (LocalConfig.isAgreePrivacy()){
            if (LocalConfig.isRequestPermission()){
                fetchAd()
            }else{
                //动态申请权限
                checkPermissions()
                LocalConfig.requestPermission()
            }
        }else{
            showRuleDialog()
        }
    }

    private fun startMainActivity() {
        // MainActivity starts first, then ReadBookActivity when the defaultToRead pref is true, so
        // the reader lands above it. Both use FLAG_ACTIVITY_NEW_TASK before this screen finishes.
        var intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        if (this.getPrefBoolean("defaultToRead")) {
            intent = Intent(this, ReadBookActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        if (canJump) {
            Log.e(TAG, "onResume")
            next()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is null when no ad was fetched, such as for members or on the consent dialog
        // path.
        mAdSplashManager?.destroy()
    }

    private fun showRuleDialog() {
        //检查隐私设置
        if (LocalConfig.isAgreePrivacy()) {
            // This repeats the consent check already made in init.
            return
        }

        val dialog = Dialog(this, R.style.dialog)
        // Neither outside taps nor back close the dialog, so the user must choose OK or cancel.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rule)
        dialog.show()
        //获取控件
        val tvPrivacy = dialog.findViewById<TextView>(R.id.tv_privacy)
        val tvUserAgree = dialog.findViewById<TextView>(R.id.tv_user_agree)
        val content = dialog.findViewById<WebView>(R.id.content)
        // The custom client keeps link navigation inside this WebView.
        content.webViewClient = MyWebViewClient()
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)


        tvPrivacy.setOnClickListener {
            content.loadUrl("http://app.example/privacy.html")
        }
        tvUserAgree.setOnClickListener {
            content.loadUrl("http://app.example/user.html")
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            // Consent is saved and the third-party SDKs are initialised before leaving. This
            // launch goes straight to the main screen without permissions or an ad.
            LocalConfig.agreePrivacy()
            App.initThirdPartSdk()
            startMainActivity()
        }
        tvCancel.setOnClickListener {
            // Declining closes the entry screen without starting anything else.
            dialog.dismiss()
            finish()
        }

        // The privacy page is shown by default when the dialog opens.
        content.loadUrl("http://app.example/privacy.html")
    }

    override fun onAdClicked() {
        Log.e("fanss", "onADClicked111")
    }

    override fun onAdShow() {
        Log.e("fanss", "onADExposure111")
        // Hides the title and subtitle once the ad is on screen.
        binding.tvTitle.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
    }

    override fun onAdShowFail(error: AdError) {
        Log.e("fanss", "${error.message}  ${error.code}")
        // Show failure, skip and dismiss all end the splash the same way.
        startMainActivity()
    }

    override fun onAdSkip() {
        Log.e("fanss", "onAdSkip")
        startMainActivity()
    }

    override fun onAdDismiss() {
        Log.e("fanss", "onAdDismiss")
        startMainActivity()
    }

    inner class MyWebViewClient : WebViewClient() {
        /**
         * Loading the URL itself and returning true keeps every link inside the dialog's WebView
         * instead of handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (null != url && null != view) {
                view.loadUrl(url)
            }
            return true
        }
    }
}

/*
 * Application entry that stores itself in a static field and sets up third-party SDKs only when
 * the user has agreed to the privacy terms. initThirdPartSdk wires crash handling, language, the
 * RxHttp client with a User-Agent header, silent notification channels, the day/night theme,
 * LiveEventBus, activity and preference listeners, and finally the delayed ad start. Every helper
 * in the companion reads the static application field, so they all depend on onCreate having set
 * it. Configuration changes re-apply the theme whenever a night-mode value is present.
 */
package com.velvilio.app

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log

import androidx.multidex.MultiDexApplication

import com.jeremyliao.liveeventbus.LiveEventBus
import com.velvilio.app.ad.config.GMAdManagerHolder
import com.velvilio.app.help.ActivityHelper
import com.velvilio.app.help.AppConfig
import com.velvilio.app.help.CrashHandler
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.help.ThemeConfig
import com.velvilio.app.help.http.HttpHelper
import com.velvilio.app.utils.LanguageUtils
import com.velvilio.app.utils.defaultSharedPreferences

import rxhttp.wrapper.param.RxHttp

class App : MultiDexApplication() {


    override fun onCreate() {
        super.onCreate()
        // Must come first, because initThirdPartSdk and its helpers read this lateinit field, and
        // reading it before assignment throws.
        application = this
        // Without consent nothing below is initialized in onCreate.
        if (LocalConfig.isAgreePrivacy()) {
            initThirdPartSdk()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Masking uiMode keeps only the night bits; an undefined night mode matches neither
        // branch, so the theme is left as is.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES, Configuration.UI_MODE_NIGHT_NO ->
                ThemeConfig.applyDayNight(this)
        }
    }

    companion object {
        /**
         * The field holds the Application, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var application: Application
        var navigationBarHeight = 0

        fun initThirdPartSdk() {
            CrashHandler(application)
            LanguageUtils.setConfiguration(application)

            RxHttp.init(HttpHelper.getClient(), false)
            // The lambda reads AppConfig.userAgent each time a request's parameters are assembled,
            // so later changes to that value reach new requests.
            RxHttp.setOnParamAssembly { param ->
                param.addHeader("User-Agent", AppConfig.userAgent)
            }
            createNotificationChannels()
            ThemeConfig.applyDayNight(application)
            LiveEventBus.config()
                .supportBroadcast(application)
                .lifecycleObserverAlwaysActive(true)
                .autoClear(false)
            // Calling initThirdPartSdk a second time would register ActivityHelper and AppConfig
            // again.
            application.registerActivityLifecycleCallbacks(ActivityHelper)
            application.defaultSharedPreferences
                .registerOnSharedPreferenceChangeListener(AppConfig)
            initPocketAd()
        }

        /**
         * Creates the silent notification channels for download, read aloud and web service.
         */
        private fun createNotificationChannels() {
            // Notification channels exist only from API 26, so older devices skip channel creation
            // entirely.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            // The safe cast yields null instead of throwing, and then no channel is created.
            val notificationManager =
                application.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            if (notificationManager != null) {
                val downloadChannelName = application.getString(R.string.action_download)
                val readAloudChannelName = application.getString(R.string.read_aloud)
                val webChannelName = application.getString(R.string.web_service)
                val downloadChannel = NotificationChannel(
                    "channel_download",
                    downloadChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                downloadChannel.enableLights(false)
                downloadChannel.enableVibration(false)
                // With sound, lights and vibration all off, the channel stays silent even though
                // its importance is default.
                downloadChannel.setSound(null, null)
                val readAloudChannel = NotificationChannel(
                    "channel_read_aloud",
                    readAloudChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                readAloudChannel.enableLights(false)
                readAloudChannel.enableVibration(false)
                readAloudChannel.setSound(null, null)
                val webChannel = NotificationChannel(
                    "channel_web",
                    webChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                webChannel.enableLights(false)
                webChannel.enableVibration(false)
                webChannel.setSound(null, null)
                // All three channels are created in one call; if a channel id already exists,
                // Android keeps its user-facing settings and only updates fields such as the name.
                notificationManager.createNotificationChannels(
                    listOf(
                        downloadChannel,
                        readAloudChannel,
                        webChannel,
                    )
                )
            }
        }

        // Ads are only initialized once the user has had the app for more than a day
        private fun initPocketAd() {
            Log.d("book", "init PocketAd")
            // A value of 0 means no first-run time was saved yet; the current time is stored and
            // used, so the check below fails on that first launch.
            var newUserTime: Long = LocalConfig.newUserTime
            if (newUserTime == 0L) {
                LocalConfig.saveNewUserTime()
                newUserTime = System.currentTimeMillis()
            }
            // 24*60*60*1000 is 86,400,000 ms. If the first run was saved at T, a launch at T+25h
            // (90,000,000 ms later) starts the ad SDK, while a launch at T+23h skips it.
            if (System.currentTimeMillis() - newUserTime > 24 * 60 * 60 * 1000) {
                GMAdManagerHolder.init(application)
            }
        }
    }
}

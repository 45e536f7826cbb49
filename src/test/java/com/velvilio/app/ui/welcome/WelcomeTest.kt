/*
 * Tests the start-up path: privacy consent, the permission request, the splash ad and the hand-off
 * to the main screen. It also covers the ad shown when returning to the app, and the main tabs.
 * Consent, the permission flag and newUserTime are stored on the device. returningUser() fills
 * them so the welcome screen skips consent and goes to the ad step. Whether an ad loads depends on
 * install age and membership. A minute-old install or a current member goes straight to
 * MainActivity, while a two-day-old install gets an ad view. The timeout and show-failure paths
 * are driven by calling the ad callbacks directly.
 */
package com.velvilio.app.ui.welcome

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.bytedance.novel.pangolin.NovelSDK
import com.google.gson.Gson
import com.velvilio.app.App
import com.velvilio.app.R
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.testutil.StubBackend
import com.velvilio.app.ui.book.read.ReadBookActivity
import com.velvilio.app.ui.main.MainActivity
import com.velvilio.app.ui.main.NovelFragment
import com.velvilio.app.testutil.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launchWelcome(): WelcomeActivity {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Returns the class name of the latest started activity and removes it, or null when nothing
     * started.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** A returning user: consent and the permission request are stored, and the SDKs are set up. */
    private fun returningUser(installedMillisAgo: Long) {
        LocalConfig.agreePrivacy()
        LocalConfig.requestPermission()
        // The stored time is now minus installedMillisAgo. commit() writes synchronously, so the
        // activity reads the back-dated install time.
        app.getSharedPreferences("local", 0).edit()
            .putLong("newUserTime", System.currentTimeMillis() - installedMillisAgo).commit()
        App.initThirdPartSdk()
        StubBackend.start()
    }

    /**
     * Two days in milliseconds, past the one-day wait before ads are shown.
     */
    private val twoDays = 2 * 24 * 60 * 60 * 1000L

    @Test
    fun firstLaunchAgreeStoresConsentAndOpensMain() {
        launchWelcome()
        // With no stored consent, the welcome screen opens the privacy dialog at once.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.findViewById<WebView>(R.id.content)
        assertEquals("http://app.example/privacy.html", shadowOf(content).lastLoadedUrl)
        // The user-agreement link reloads the same WebView rather than opening a new screen.
        dialog.findViewById<View>(R.id.tv_user_agree)!!.performClick()
        assertEquals("http://app.example/user.html", shadowOf(content).lastLoadedUrl)

        dialog.findViewById<View>(R.id.tv_ok)!!.performClick()
        assertTrue(LocalConfig.isAgreePrivacy())
        // initThirdPartSdk ran: initPocketAd stored the first-launch time.
        assertNotEquals(0L, LocalConfig.newUserTime)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun cancelFinishesAndTheDialogReturns() {
        val activity = launchWelcome()
        // Cancelling refuses consent: the activity finishes and nothing else starts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(LocalConfig.isAgreePrivacy())
        assertNull(nextStarted())

        // reset() drops the recorded dialogs, so the check sees only the dialog from the second
        // launch.
        ShadowDialog.reset()
        launchWelcome()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun storedConsentRunsInitThirdPartSdkAtStart() {
        LocalConfig.agreePrivacy()
        (app as App).onCreate()
        assertNotEquals(0L, LocalConfig.newUserTime)
    }

    @Test
    fun permissionsAreAskedOnceThenTheAdLoads() {
        LocalConfig.agreePrivacy()
        val activity = launchWelcome()
        assertEquals(1001, shadowOf(activity).lastRequestedPermission.requestCode)
        // The request is made once and recorded in LocalConfig, so a second launch asks for
        // nothing.
        assertTrue(LocalConfig.isRequestPermission())

        val again = launchWelcome()
        assertNull(shadowOf(again).lastRequestedPermission)
    }

    @Test
    fun adsWaitADaySoAFailedLoadOpensMain() {
        returningUser(installedMillisAgo = 60_000L)
        val activity = launchWelcome()
        // The install is only a minute old, so no ad is added to the container and main opens at
        // once.
        assertEquals(0, activity.binding.adContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadedAdShowsAndSkipOpensMain() {
        returningUser(installedMillisAgo = twoDays)
        val activity = launchWelcome()
        // The ad view is the container's only child. The title texts hide while it shows, and main
        // waits until the ad is clicked.
        assertEquals(1, activity.binding.adContainer.childCount)
        assertEquals(View.GONE, activity.binding.tvTitle.visibility)
        assertEquals(View.GONE, activity.binding.tvSubTitle.visibility)
        assertNull(nextStarted())

        activity.binding.adContainer.getChildAt(0).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun adTimeoutOrShowFailureOpensMain() {
        returningUser(installedMillisAgo = twoDays)
        val timedOut = launchWelcome()
        // Nothing has started yet because the ad is still loading. The timeout is then fired
        // through the load callback that reflection pulls from the splash manager.
        assertNull(nextStarted())
        // The SDK reports its own timeout through the load callback that the activity handed in.
        val manager = WelcomeActivity::class.java.getDeclaredField("mAdSplashManager")
            .apply { isAccessible = true }.get(timedOut)
        (manager.javaClass.getDeclaredField("mGMSplashAdLoadCallback").apply { isAccessible = true }
            .get(manager) as GMSplashAdLoadCallback).onAdLoadTimeout()
        assertEquals(MainActivity::class.java.name, nextStarted())

        // A show failure reported straight to the activity also opens main.
        launchWelcome().onAdShowFail(AdError(AdError.ERROR_CODE_NOT_INIT, "no ad loaded"))
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun memberGetsNoAd() {
        returningUser(installedMillisAgo = twoDays)
        // A memberDate two days ahead makes this user a current member, who goes to main with no
        // ad.
        val member = Gson().fromJson(
            """{"userId":3,"memberDate":${System.currentTimeMillis() + twoDays}}""",
            User::class.java
        )
        LocalConfig.saveUser(member)
        val activity = launchWelcome()
        assertEquals(0, activity.binding.adContainer.childCount)
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun defaultToReadOpensTheReaderAboveMain() {
        returningUser(installedMillisAgo = 60_000L)
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("defaultToRead", true).commit()
        // With defaultToRead set, launch starts the reader as well as main.
        launchWelcome()
        // Robolectric hands back the latest start first.
        assertEquals(ReadBookActivity::class.java.name, nextStarted())
        assertEquals(MainActivity::class.java.name, nextStarted())
    }

    @Test
    fun hotStartShowsTheSplashAdOverTheApp() {
        returningUser(installedMillisAgo = twoDays)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        assertNull(nextStarted())

        // Pausing and stopping, then starting again, counts as a return from the background, which
        // starts HotSplashActivity.
        main.pause().stop()
        main.start()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HotSplashActivity::class.java.name, intent.component?.className)

        // The splash is built from the same intent that main started. Clicking its ad finishes it
        // and returns to the app without starting anything.
        val splash = Robolectric.buildActivity(HotSplashActivity::class.java, intent).setup().get()
        idle()
        assertEquals(1, splash.binding.adContainer.childCount)
        splash.binding.adContainer.getChildAt(0).performClick()
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
    }

    @Test
    fun mainHoldsThreeTabsAndTheNovelTabShowsTheSdkFragment() {
        returningUser(installedMillisAgo = 60_000L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        assertEquals(listOf("书城", "小说", "我的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // Selecting the second tab attaches NovelFragment. It places the novel SDK's home
        // fragment, tagged novelFragment, inside its novel_fragment container.
        tabs.getTabAt(1)!!.select()
        idle()
        val novel = main.supportFragmentManager.fragments.filterIsInstance<NovelFragment>().single()
        val sdkFragment: Fragment? = novel.childFragmentManager.findFragmentByTag("novelFragment")
        assertTrue(sdkFragment is NovelSDK.NovelHomeFragment)
        assertEquals(R.id.novel_fragment, (sdkFragment!!.requireView().parent as View).id)
    }
}

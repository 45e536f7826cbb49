/*
 * Tests the mine tab and the screens it opens: user panel, invite code, membership, records and
 * settings. The page reads the user from LocalConfig and redraws on login-helper broadcasts. So
 * tests save a user, broadcast, and call idle() before checking views. user() builds a user that
 * exists only on the device. serverUser() also creates the user on the stub server, which tests
 * need whenever the app calls the server (login, logoff, invite code). Started activities are
 * checked one at a time through nextStarted(), which pops the latest started intent.
 */
package com.velvilio.app.ui.main.my

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.velvilio.app.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.databinding.FragmentMineBinding
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.testutil.StubBackend
import com.velvilio.app.ui.about.ReadRecordActivity
import com.velvilio.app.release.wxapi.WXEntryActivity
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.ui.config.AdPersonaliseSettingActivity
import com.velvilio.app.ui.config.ConfigActivity
import com.velvilio.app.ui.main.MainActivity
import com.velvilio.app.testutil.idle
import com.velvilio.app.testutil.replyFromWeChat
import com.velvilio.app.testutil.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Users
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MineTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubBackend.start()
    }

    /**
     * Builds a device-only user. With the defaults the user is not a member, since memberDate 0
     * lies in the past.
     */
    private fun user(id: Int, lifetime: Boolean = false, memberDate: Long = 0L) = User().apply {
        userId = id
        nikeName = "读者$id"
        isLifeTimeFlag = lifetime
        this.memberDate = memberDate
    }

    /** A user the stub server knows, stored on this device as a login leaves it. */
    private fun serverUser(code: String): User =
        Gson().fromJson(Users.create("wx-$code"), User::class.java).also { LocalConfig.saveUser(it) }

    private fun mine(): FragmentMineBinding {
        // The mine page as the app shows it: the last tab of MainActivity.
        val activity = Robolectric.setupActivity(MainActivity::class.java)
        // Index 2 is the last of the three tabs, the mine page. idle() lets the page attach before
        // its view is read.
        activity.binding.viewPager.currentItem = 2
        idle()
        val fragment = activity.supportFragmentManager.fragments.first { it is MineFragment }
        return FragmentMineBinding.bind(fragment.requireView())
    }

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun minePageShowsEachUserState() {
        val b = mine()
        // With no saved user, the login entry shows and the user area is hidden.
        assertEquals(View.VISIBLE, b.login.visibility)
        assertEquals(View.GONE, b.userContainer.visibility)
        assertEquals("立即开通", b.tipButton.text)

        // A lifetime user with memberDate at Long.MAX_VALUE gets the lifetime label, and the renew
        // button is hidden.
        LocalConfig.saveUser(user(7, lifetime = true, memberDate = Long.MAX_VALUE))
        LoginHelper.broadcastUserUpdate(app)
        idle()
        assertEquals(View.GONE, b.login.visibility)
        assertEquals("读者7", b.nickname.text)
        assertEquals("ID：7", b.userId.text)
        assertEquals("终身会员", b.memberDate.text)
        assertEquals(View.GONE, b.tipButton.visibility)

        // Only the date part is shown: 2099-01-31 as yyyy-MM-dd. It is marked as the expiry, with
        // a renew button.
        val until = Calendar.getInstance().apply { set(2099, Calendar.JANUARY, 31, 12, 0) }
        LocalConfig.saveUser(user(8, memberDate = until.timeInMillis))
        LoginHelper.broadcastUserUpdate(app)
        idle()
        assertEquals("2099-01-31", b.memberDate.text)
        assertEquals("到期", b.tipTitle.text)
        assertEquals("立即续费", b.tipButton.text)

        val tip = app.getString(R.string.mine_tip_title)
        // Logging out puts the tip title back to the string resource.
        LocalConfig.saveUser(null)
        LoginHelper.broadcastUserLogout(app)
        idle()
        assertEquals(tip, b.tipTitle.text)

        LocalConfig.saveUser(user(8, memberDate = until.timeInMillis))
        LoginHelper.broadcastUserUpdate(app)
        idle()
        // The membership has lapsed at the next refresh.
        LocalConfig.saveUser(user(9, memberDate = 1000L))
        LoginHelper.broadcastUserLogout(app)
        idle()
        assertEquals(View.GONE, b.memberDate.visibility)
        assertEquals("立即开通", b.tipButton.text)
        assertEquals(View.VISIBLE, b.tipButton.visibility)
        assertEquals(tip, b.tipTitle.text)
    }

    @Test
    fun entriesOpenTheirScreens() {
        val b = mine()
        val screens = listOf(
            b.invite to InviteCodeActivity::class.java,
            b.freeMember to MemberShareActivity::class.java,
            b.readRecord to ReadRecordActivity::class.java,
            b.personalSetting to AdPersonaliseSettingActivity::class.java,
            b.otherSetting to ConfigActivity::class.java,
            b.tipButton to MemberShipActivity::class.java
        )
        // Each click must start exactly the listed screen. nextStarted() pops that start so the
        // next check sees only the next one.
        for ((entry, screen) in screens) {
            entry.performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
        // The other-settings entry passes configType 0 to ConfigActivity.
        b.otherSetting.performClick()
        assertEquals(0, nextStarted()!!.getIntExtra("configType", -1))
        b.privacy.performClick()
        assertEquals("http://app.example/privacy.html", nextStarted()!!.getStringExtra("url"))
        b.userAgreement.performClick()
        val agreement = nextStarted()!!
        assertEquals(BrowserActivity::class.java.name, agreement.component!!.className)
        assertEquals("file:///android_asset/userAgree.html", agreement.getStringExtra("url"))
        // The praise entry starts a market intent whose data names a package rather than an
        // activity class.
        b.praise.performClick()
        assertEquals("market://details?id=com.kuaishou.xiaoshuo", nextStarted()!!.dataString)

        // With no saved user, the user panel opens nothing. Saving a user is enough without a
        // broadcast, because the click reads LocalConfig itself.
        b.userPanel.performClick()
        assertNull(nextStarted())
        LocalConfig.saveUser(user(3))
        b.userPanel.performClick()
        assertEquals(UserPanelActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun loginNeedsWeChat() {
        // No WeChat package is installed, so the login click ends at the install toast.
        mine().login.performClick()
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun weChatCodeLogsInAtServerAndShowsUser() {
        val b = mine()
        // The auth code is delivered to WXEntryActivity as if WeChat had replied. The app
        // exchanges it at the stub server, saves the user and updates the page.
        replyFromWeChat(WXEntryActivity::class.java, SendAuth.Resp().apply { code = "code-a" })
        waitFor { b.userContainer.visibility == View.VISIBLE }
        val user = LocalConfig.user!!
        val onServer = Users.get(user.userId.toString())!!
        assertEquals(onServer.get("nickname").asString, b.nickname.text)
        assertEquals("ID：${user.userId}", b.userId.text)
        assertEquals(View.GONE, b.login.visibility)
    }

    @Test
    fun failedLoginToastsAndStoresNoUser() {
        val b = mine()
        // An empty code makes the login fail. The page shows a toast, stores no user and keeps the
        // login entry.
        LoginHelper.broadcastWxLoginComplete(app, "")
        waitFor { ShadowToast.getLatestToast() != null }
        assertNull(LocalConfig.user)
        assertEquals(View.VISIBLE, b.login.visibility)
    }

    private fun <A : Activity> launch(cls: Class<A>): A =
        Robolectric.buildActivity(cls).setup().get().also { idle() }

    @Test
    fun backImageClosesEachMyScreen() {
        // One server user is saved for all four screens, so each one opens logged in.
        serverUser("back")
        for (screen in listOf(UserPanelActivity::class.java, InviteCodeActivity::class.java,
                MemberShipActivity::class.java, MemberRecordActivity::class.java)) {
            val activity = launch(screen)
            activity.findViewById<View>(R.id.back).performClick()
            // The screen name is the failure message, so a failure names the screen that did not
            // finish.
            assertTrue(screen.name, activity.isFinishing)
        }
    }

    @Test
    fun userPanelQuitClearsUserOnDevice() {
        // Quitting only clears the user on the device and closes the panel. The server's
        // logoffFlag stays 0.
        val user = serverUser("quit")
        val activity = launch(UserPanelActivity::class.java)
        val b = activity.binding
        assertEquals(user.nikeName, b.nickname.text)
        b.quit.performClick()
        idle()
        assertNull(LocalConfig.user)
        assertTrue(activity.isFinishing)
        assertEquals(0, Users.get(user.userId.toString())!!.get("logoffFlag").asInt)
    }

    @Test
    fun userPanelLogoutLogsOffAtServer() {
        // Logging off calls the server, which sets logoffFlag to 1. Then the device user is
        // cleared and the screen finishes.
        val user = serverUser("logoff")
        val activity = launch(UserPanelActivity::class.java)
        activity.binding.logout.performClick()
        waitFor { activity.isFinishing }
        assertNull(LocalConfig.user)
        assertEquals(1, Users.get(user.userId.toString())!!.get("logoffFlag").asInt)
    }

    @Test
    fun userPanelLogoutFailureKeepsUser() {
        // User 999999 was never created through Users, so the logoff call fails. The panel shows a
        // toast and keeps both the user and the screen.
        LocalConfig.saveUser(user(999_999))
        val activity = launch(UserPanelActivity::class.java)
        activity.binding.logout.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(999_999, LocalConfig.user!!.userId)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun inviteCodeScreen() {
        // While logged out, confirming a code is refused on the device with a login toast.
        val loggedOut = launch(InviteCodeActivity::class.java).binding
        loggedOut.inviteCode.setText("10001")
        loggedOut.confirm.performClick()
        assertEquals("您还没有登录，请先登录！", ShadowToast.getTextOfLatestToast())

        val inviter = serverUser("inviter")
        val user = serverUser("invitee")
        val b = launch(InviteCodeActivity::class.java).binding
        val toasts = ShadowToast.shownToastCount()
        // An empty code would be refused by the server with a toast; it must not be sent at all.
        b.confirm.performClick()
        idle()
        // The sleep gives any request that was wrongly sent time to answer. An unchanged toast
        // count then shows that nothing went out.
        Thread.sleep(500)
        idle()
        assertEquals(toasts, ShadowToast.shownToastCount())
        b.inviteCode.setText(inviter.userId.toString())
        b.confirm.performClick()
        // The server stores the entered code on the invitee's record.
        waitFor { Users.get(user.userId.toString())!!.has("inviteCode") }
        assertEquals(inviter.userId.toString(), Users.get(user.userId.toString())!!.get("inviteCode").asString)

        // Once the saved user carries an invite code, the screen opens with that code filled in.
        LocalConfig.saveUser(user.apply { inviteCode = inviter.userId.toString() })
        val withCode = launch(InviteCodeActivity::class.java).binding
        assertEquals(inviter.userId.toString(), withCode.inviteCode.text.toString())
    }
}

/*
 * Tests the membership purchase screen: plan cards loaded from the stub server, plan selection,
 * the policy and share links, and the WeChat pay flow with its result dialogs. Tests log in by
 * creating a server user and saving it on the device. One test also registers a fake WeChat
 * package so the SDK will hand off a pay request. The test controls payment in two steps: the stub
 * server marks the order paid, then a PayResp is delivered to WXPayEntryActivity as if WeChat had
 * replied. A result dialog is identified by the drawable resource its image was created from.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.velvilio.app.R
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.release.wxapi.WXPayEntryActivity
import com.velvilio.app.testutil.StubBackend
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.testutil.idle
import com.velvilio.app.testutil.replyFromWeChat
import com.velvilio.app.testutil.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.MemberApi
import stubserver.Users

@RunWith(RobolectricTestRunner::class)
class MemberShipTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        StubBackend.start()
    }

    @Test
    fun plansCardsPolicyAndShare() {
        logIn()
        val activity = Robolectric.buildActivity(MemberShipActivity::class.java).setup().get()
        val b = activity.binding
        // Plans load asynchronously. Once the last card's price is filled, all three cards are
        // bound.
        waitFor { b.price3.text.isNotEmpty() }
        assertEquals("月度会员", b.title1.text.toString())
        assertEquals("￥12", b.price1.text.toString())
        assertEquals("￥15", b.originPrice1.text.toString())
        assertEquals("30天免广告", b.desc1.text.toString())
        // ￥12 is 80 percent of ￥15, which matches the discount label.
        assertEquals("限时8折", b.discount1.text.toString())
        assertEquals("￥168", b.price3.text.toString())
        assertEquals("￥398", b.originPrice3.text.toString())

        // Selecting a card gives it the selected drawable and returns the first card to the plain
        // one.
        b.content2.performClick()
        assertEquals(R.drawable.bg_member_ship_item_selected, shadowOf(b.content2.background).createdFromResId)
        assertEquals(R.drawable.bg_member_ship_item, shadowOf(b.content1.background).createdFromResId)

        // Each click pushes one started intent, and nextStartedActivity pops them in turn.
        b.servicePolicy.performClick()
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://app.example/member.html", browser.getStringExtra("url"))
        b.memberShare.performClick()
        assertEquals(MemberShareActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun openLoggedOutAsksForWeChatLogin() {
        // The user is logged out and WeChat is missing. Opening membership first needs a WeChat
        // login, so it stops at the install toast.
        val b = Robolectric.buildActivity(MemberShipActivity::class.java).setup().get().binding
        waitFor { b.price1.text.isNotEmpty() }
        b.openMember.performClick()
        idle()
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lifetimeOrderPaidShowsLongMember() {
        // WeChat is installed before the screen starts so the pay request can reach it.
        installWeChat()
        val user = logIn()
        val screen = Robolectric.buildActivity(MemberShipActivity::class.java).setup()
        val b = screen.get().binding
        waitFor { b.price3.text.isNotEmpty() }
        // The third card is the lifetime plan, whose purchase sets lifetimeFlag on the server.
        b.content3.performClick()
        b.openMember.performClick()
        // The order is created on the server first, so the pay intent may only start later. The
        // loop keeps the first non-null intent, because nextStartedActivity removes what it
        // returns.
        var payIntent = shadowOf(app).nextStartedActivity
        waitFor { payIntent = payIntent ?: shadowOf(app).nextStartedActivity; payIntent != null }
        assertEquals("com.tencent.mm", payIntent.component!!.packageName)
        // The prepay id sent to WeChat is the order id that the stub server's MemberApi knows.
        val orderId = payIntent.getStringExtra("_wxapi_payreq_prepayid")!!

        // WeChat's OK alone pays nothing: the server marks the order paid only on the test's call.
        assertFalse(Users.get(user.userId.toString())!!.get("lifetimeFlag").asBoolean)
        assertTrue(MemberApi.markPaid(orderId))
        replyFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // After the OK reply the app refreshes the user from the server. The lifetime flag then
        // appears on the device, and a dialog shows the long-member image.
        waitFor { LocalConfig.user!!.isLifeTimeFlag && ShadowDialog.getLatestDialog() != null }
        assertEquals(R.mipmap.ic_long_member, dialogImage())

        // Closing the screen releases the view model's login and pay receivers.
        screen.pause().stop().destroy()
        // Receivers are matched by their enclosing class. Any receiver declared inside
        // MemberShipViewModel that is still registered after destroy fails the test.
        assertFalse(shadowOf(app).registeredReceivers.any { it.broadcastReceiver.javaClass.enclosingClass == MemberShipViewModel::class.java })
    }

    @Test
    fun payWithoutWeChatOrCancelledShowsError() {
        // WeChat is not installed in this test, so the order attempt goes straight to the pay
        // error dialog.
        val user = logIn()
        val b = Robolectric.buildActivity(MemberShipActivity::class.java).setup().get().binding
        waitFor { b.price1.text.isNotEmpty() }
        b.openMember.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals(R.mipmap.ic_pay_error, dialogImage())

        // The !== identity check proves the cancelled reply opened a second error dialog, not that
        // the first one was found again.
        val first = ShadowDialog.getLatestDialog()
        replyFromWeChat(WXPayEntryActivity::class.java, PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        waitFor { ShadowDialog.getLatestDialog() !== first }
        assertEquals(R.mipmap.ic_pay_error, dialogImage())
        // Neither failure changes membership on the server: memberDate stays 0.
        assertEquals(0L, Users.get(user.userId.toString())!!.get("memberDate").asLong)
    }

    private fun logIn(): User {
        val json = Users.create("member-test-" + System.nanoTime())
        val user = Gson().fromJson(json.toString(), User::class.java)
        LocalConfig.saveUser(user)
        return user
    }

    /** Makes the package manager hold WeChat, signed as the SDK expects, with its pay entry. */
    private fun installWeChat() {
        // The SDK checks the installed app's signature against this private constant. Reflection
        // reads it so the fake package passes that check.
        val field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
        field.isAccessible = true
        val info = PackageInfo()
        info.packageName = "com.tencent.mm"
        info.signatures = arrayOf(Signature(field.get(null) as String))
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = "com.tencent.mm"
        // This meta-data entry names the pay entry class that the SDK looks for before sending a
        // pay request.
        info.applicationInfo!!.metaData = Bundle().apply {
            putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI")
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    private fun dialogImage(): Int {
        // The result dialog's image view has the id content. The resource its drawable came from
        // tells success from error.
        val image = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.content)
        return shadowOf(image.drawable).createdFromResId
    }
}

/*
 * Tests the invite-reward screen and its record screen under Robolectric, with a stub backend
 * started before each test. A helper puts one inviter and two invitees on the server, one of whom
 * is not yet a member, and saves the inviter on the device as the logged-in user. The screens load
 * their totals and lists asynchronously, so every check on loaded text waits with waitFor. Clicks
 * are checked by what they leave behind: the clipboard contents, the next started activity or the
 * latest toast. RecyclerView rows are read only after a forced measure and layout.
 */
package com.velvilio.app.ui.main.my

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.RobolectricTestRunner
import com.google.gson.Gson
import com.velvilio.app.data.entities.user.User
import com.velvilio.app.databinding.ItemMemberRecordBinding
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.testutil.StubBackend
import com.velvilio.app.utils.WxUtils
import com.velvilio.app.testutil.idle
import com.velvilio.app.testutil.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Users

@RunWith(RobolectricTestRunner::class)
class MemberShareTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The stub backend holds the users that Users creates and the screens load. It is started
        // before every test.
        StubBackend.start()
    }

    @Test
    fun totalsCopiesAndRecordsEntry() {
        val inviter = inviterWithTwoInvitees()
        // setup() runs the activity through create, start and resume, and binding exposes its
        // views.
        val b = Robolectric.buildActivity(MemberShareActivity::class.java).setup().get().binding
        // Two invitees at 3 days each; one of them is not a member yet, at 7 days.
        waitFor { b.alreadyGet.text.toString() == "6天" && b.onTheWay.text.toString() == "7天" }

        // The invite code copied is the inviter's numeric user id as text. Each copy replaces the
        // clip, so each assert sees only the latest copy.
        b.inviteCode.performClick()
        assertEquals(inviter.userId.toString(), clipboard())
        b.copyLink.performClick()
        assertEquals(WxUtils.content, clipboard())

        // A user is saved, so the content area opens the record screen instead of showing the
        // login toast from the logged-out test.
        b.content.performClick()
        assertEquals(MemberRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedOutRecordsAskToLogIn() {
        // No user is saved in this test, so the screen runs logged out.
        val b = Robolectric.buildActivity(MemberShareActivity::class.java).setup().get().binding
        // idle() runs work posted during start-up before the clicks.
        idle()
        b.content.performClick()
        assertEquals("登录后，才可以查看", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // No WeChat package is installed here, so sharing stops at the install toast.
        b.wxShare.performClick()
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun recordPagesListInvitees() {
        inviterWithTwoInvitees()
        val activity = Robolectric.buildActivity(MemberRecordActivity::class.java).setup().get()
        val b = activity.binding
        waitFor { b.alreadyGet.text.toString() == "6天" && b.onTheWay.text.toString() == "7天" }
        // The record screen holds one MemberRecordFragment per tab. They are told apart by the
        // "type" argument: 0 for the received list and 1 for the pending list.
        val pages = activity.supportFragmentManager.fragments.filterIsInstance<MemberRecordFragment>()
        val received = pages.first { it.requireArguments().getInt("type") == 0 }.requireView() as RecyclerView
        // Both invitees show in the received list. Only the non-member 邀请甲 shows in the pending
        // list.
        waitFor { nicknames(received).size == 2 }
        assertEquals(listOf("邀请甲", "邀请乙"), nicknames(received))

        // The received tab starts selected. Clicking the other tab moves both the selected state
        // and the selected text colour to it.
        assertTrue(b.alreadyGet.isSelected && !b.onTheWay.isSelected)
        val selectedColour = b.alreadyGet.currentTextColor
        assertNotEquals(selectedColour, b.onTheWay.currentTextColor)
        b.onTheWay.performClick()
        idle()
        assertTrue(b.onTheWay.isSelected && !b.alreadyGet.isSelected)
        assertEquals(selectedColour, b.onTheWay.currentTextColor)
        val onTheWay = activity.supportFragmentManager.fragments.filterIsInstance<MemberRecordFragment>()
            .first { it.requireArguments().getInt("type") == 1 }.requireView() as RecyclerView
        waitFor { nicknames(onTheWay).isNotEmpty() }
        assertEquals(listOf("邀请甲"), nicknames(onTheWay))
        b.alreadyGet.performClick()
        idle()
        assertTrue(b.alreadyGet.isSelected && !b.onTheWay.isSelected)
    }

    /** A logged-in inviter; 邀请甲 entered the code, 邀请乙 too and is a member already. */
    private fun inviterWithTwoInvitees(): User {
        // The nanoTime suffix keeps ids unique, so users from earlier tests on the same stub
        // server don't collide.
        val inviter = Users.create("inviter-" + System.nanoTime())
        // memberDate 0 leaves 邀请甲 without membership. A date one day (86,400,000 ms) ahead makes
        // 邀请乙 a current member.
        for ((name, memberDate) in listOf("邀请甲" to 0L, "邀请乙" to System.currentTimeMillis() + 86_400_000L)) {
            val invitee = Users.create("invitee-" + System.nanoTime())
            invitee.addProperty("nickname", name)
            // Setting inviteCode to the inviter's userId links each invitee to the inviter on the
            // server.
            invitee.addProperty("inviteCode", inviter.get("userId").asString)
            invitee.addProperty("memberDate", memberDate)
            Users.save(invitee)
        }
        // Gson maps the server JSON to the app's User, which is then saved as the logged-in user,
        // as a login would do.
        val user = Gson().fromJson(inviter.toString(), User::class.java)
        LocalConfig.saveUser(user)
        return user
    }

    private fun nicknames(list: RecyclerView): List<String> {
        // RecyclerView creates its child views only during layout. Without this pass, childCount
        // would stay 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { ItemMemberRecordBinding.bind(list.getChildAt(it)).nickname.text.toString() }
    }

    /**
     * primaryClip!! makes the test fail at once if nothing was copied.
     */
    private fun clipboard(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
}

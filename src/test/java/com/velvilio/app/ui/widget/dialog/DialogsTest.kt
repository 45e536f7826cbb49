/*
 * Robolectric tests that press dialog buttons on a plain AppCompat activity and check the visible
 * effects. In the praise dialog, the button must store the flag string, start a market intent and
 * close the dialog. In the share dialog, the WeChat-friends button must show a toast and the copy
 * button must put the share link on the clipboard.
 */
package com.velvilio.app.ui.widget.dialog

import android.content.ClipboardManager
import android.content.Context
import com.velvilio.app.R
import com.velvilio.app.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up, resumed
     * activity whose window the dialogs can show in.
     */
    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    @Test
    fun praiseStoresItsFlagAndOpensTheMarket() {
        val dialog = PraiseDialog(activity, R.style.dialog).apply { show() }
        dialog.findViewById<android.view.View>(R.id.btn_prise).performClick()
        assertEquals("true", SharedPref.getString("praise_sharePre2", activity))
        // nextStartedActivity pops the latest intent the shadow recorded, so if the click started
        // nothing it is null and reading dataString throws.
        assertEquals("market://details?id=com.mangguo.xiaoshuo", shadowOf(activity).nextStartedActivity.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareNeedsWeChatAndCopyPutsTheLinkOnTheClipboard() {
        val dialog = ShareDialog(activity, R.style.dialog).apply { show() }
        dialog.findViewById<android.view.View>(R.id.layout_wechat_friends).performClick()
        // The test expects this toast because nothing in this Robolectric setup installs WeChat.
        assertEquals("您需要安装微信客户端", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<android.view.View>(R.id.layout_wechat_copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip is asserted non-null: if the copy click set no clip, the test fails with a
        // NullPointerException rather than a mismatch.
        assertEquals("https://share.example/app", clipboard.primaryClip!!.getItemAt(0).text)
    }
}

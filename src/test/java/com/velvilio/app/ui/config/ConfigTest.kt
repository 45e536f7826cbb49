/*
 * Robolectric tests of three settings screens: the ad personalisation switches against
 * LocalConfig, the ConfigActivity page with its defaultToRead preference, and BrowserActivity's
 * title and loaded url. They drive the real activities and find views by id or by their text.
 */
package com.velvilio.app.ui.config

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.robolectric.RuntimeEnvironment
import com.velvilio.app.R
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.utils.getPrefBoolean
import com.velvilio.app.testutil.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    /**
     * Depth-first search that checks a parent before its children and returns the first match, or
     * null when nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun adPersonaliseRowsFlipLocalConfig() {
        val activity = Robolectric.setupActivity(AdPersonaliseSettingActivity::class.java)
        val personal = activity.findViewById<SwitchCompat>(R.id.cll_act_ad_personalise_switch)
        val content = activity.findViewById<SwitchCompat>(R.id.cll_act_ad_content_switch)
        // Both switches start on.
        assertTrue(personal.isChecked && content.isChecked)

        // Clicking the row, not the switch itself, flips the setting and leaves the other one
        // unchanged.
        activity.findViewById<View>(R.id.cll_act_ad_personalise_rl).performClick()
        assertFalse(LocalConfig.personalSetting)
        assertFalse(personal.isChecked)
        assertTrue(LocalConfig.personalContent)

        activity.findViewById<View>(R.id.cll_act_ad_content_rl).performClick()
        assertFalse(LocalConfig.personalContent)
        assertFalse(content.isChecked)
        // The first setting turns back on on its own while the second stays off.
        activity.findViewById<View>(R.id.cll_act_ad_personalise_rl).performClick()
        assertTrue(LocalConfig.personalSetting)
    }

    @Test
    fun otherSettingsSetDefaultToRead() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfigActivity::class.java)
            .putExtra("configType", 0)
        val activity = Robolectric.buildActivity(ConfigActivity::class.java, intent).setup().get()
        // Runs the work posted to the main looper, so the preference rows exist before the search.
        idle()
        val root = activity.window.decorView
        // configType 0 selects the other-settings page.
        assertEquals("其它设置", activity.binding.titleBar.toolbar.title)
        val title = find(root) { it is TextView && it.text == "启动时打开阅读" }
        assertNotNull(title)
        var row = title!!
        // Climbs from the title TextView to the row that is a direct child of the preference
        // RecyclerView, because the row handles the click.
        while ((row.parent as View).id != androidx.preference.R.id.recycler_view) row = row.parent as View
        row.performClick()
        assertTrue(activity.getPrefBoolean("defaultToRead"))
        // The plain entry is the project's Preference, bound to view_preference.
        assertNotNull(find(root) { it.id == R.id.preference_title && (it as TextView).text.contains("User-Agent") })
    }

    @Test
    fun browserShowsUrlUnderTitle() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("title", "用户协议")
            .putExtra("url", "file:///android_asset/userAgree.html")
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        assertEquals("用户协议", activity.binding.titleBar.toolbar.title)
        // The WebView is expected to be the root's second child.
        val web = activity.binding.root.getChildAt(1) as WebView
        // lastLoadedUrl holds the url passed to loadUrl.
        assertEquals("file:///android_asset/userAgree.html", shadowOf(web).lastLoadedUrl)
    }
}

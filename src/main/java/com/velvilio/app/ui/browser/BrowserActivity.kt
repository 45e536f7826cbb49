package com.velvilio.app.ui.browser

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.databinding.ActivityWechatBinding

/**
 * Shows the page of the "url" extra under a title bar with the "title" extra.
 */
class BrowserActivity : BaseActivity<ActivityWechatBinding>() {

    private lateinit var webView: WebView

    override fun getViewBinding(): ActivityWechatBinding {
        return ActivityWechatBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.toolbar.title = intent.getStringExtra("title")
        webView = WebView(this)
        // Links open in this view rather than in another browser.
        webView.webViewClient = WebViewClient()
        binding.root.addView(
            webView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}

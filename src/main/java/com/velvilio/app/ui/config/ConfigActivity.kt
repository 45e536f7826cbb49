/*
 * Adds a frame below the title bar and fills it with the settings fragment that the "configType"
 * extra names. Any other value, including a missing extra read as -1, leaves the frame empty and
 * the title unset.
 */
package com.velvilio.app.ui.config

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvilio.app.R
import com.velvilio.app.base.BaseActivity
import com.velvilio.app.databinding.ActivityWechatBinding

/**
 * Settings screens; the "configType" extra picks one (0: other settings).
 */
class ConfigActivity : BaseActivity<ActivityWechatBinding>() {

    override fun getViewBinding(): ActivityWechatBinding {
        return ActivityWechatBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val frame = FrameLayout(this)
        // The fragment transaction finds its container by this id, and fragments restored after
        // recreation go back into the view with the same id.
        frame.id = R.id.config_frame
        binding.root.addView(
            frame,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        when (intent.getIntExtra("configType", -1)) {
            0 -> {
                binding.titleBar.toolbar.title = "其它设置"
                // After recreation the fragment manager restores the fragment itself; replacing it
                // here would swap the restored one for a new instance.
                if (savedInstanceState == null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.config_frame, OtherConfigFragment())
                        .commit()
                }
            }
        }
    }
}

/*
 * Shows a reading page from NovelSDK under this screen's toolbar: on creation it reuses the child
 * fragment already held under a fixed tag, or asks the SDK for a new one, then places it in the
 * container.
 */
package com.velvilio.app.ui.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.novel.pangolin.NovelSDK
import com.velvilio.app.R
import com.velvilio.app.base.BaseFragment
import com.velvilio.app.databinding.FragmentNovelBinding
import com.velvilio.app.utils.viewbindingdelegate.viewBinding

class NovelFragment : BaseFragment(R.layout.fragment_novel){

    private val binding by viewBinding(FragmentNovelBinding::bind)

    /**
     * NovelSDK 提供的fragment。
     */
    private var novelFragment: Fragment? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setSupportToolbar(binding.titleBar.toolbar)
        // Lookup by tag finds a child the manager restored after recreation, so no second SDK
        // fragment is made.
        novelFragment = childFragmentManager.findFragmentByTag("novelFragment")
        if (novelFragment == null) {
            novelFragment = NovelSDK.getNovelFragment()
        }
        // The same tag is used here so the lookup above finds this fragment next time.
        childFragmentManager.beginTransaction().replace(R.id.novel_fragment, novelFragment!!, "novelFragment")
            .commit()
    }
}

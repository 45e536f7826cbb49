/*
 * Shows the stored user's avatar and nickname, and closes itself once the view model's user
 * LiveData turns null. The quit and logout buttons only call into the view model; the screen then
 * finishes because of the null user that follows, not because of the click itself.
 */
package com.velvilio.app.ui.main.my

import android.os.Bundle
import androidx.activity.viewModels
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityUserPanelBinding
import com.velvilio.app.help.ImageLoader
import com.velvilio.app.ui.widget.image.CoverImageView

class UserPanelActivity : VMBaseActivity<ActivityUserPanelBinding, UserPanelViewModel>() {

    override val viewModel by viewModels<UserPanelViewModel>()

    override fun getViewBinding(): ActivityUserPanelBinding {
        return ActivityUserPanelBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.loadLocalUser()
        viewModel.user.observe(this){
            // Null arrives when no user is stored locally, and again after quit or a successful
            // logout, so this is the screen's single exit path.
            if(it == null){
                finish()
                return@observe
            }
            ImageLoader.load(this@UserPanelActivity, it.headImgUrl)
                .placeholder(CoverImageView.defaultDrawable)
                .error(CoverImageView.defaultDrawable)
                .into(binding.userHeadPic)
            binding.nickname.text = it.nikeName

        }

        binding.quit.setOnClickListener { viewModel.quit() }

        binding.logout.setOnClickListener {
            viewModel.logout()
        }
    }
}

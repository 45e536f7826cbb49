/*
 * Shows the user's invite code or lets them submit one. On creation it asks the view model to
 * publish the stored user and observes it. A user with a code fills the field; otherwise the
 * confirm button sends the typed code, but only if a user is present.
 */
package com.velvilio.app.ui.main.my

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityInviteCodeBinding

class InviteCodeActivity : VMBaseActivity<ActivityInviteCodeBinding, InviteCodeViewModel>() {


    override fun getViewBinding(): ActivityInviteCodeBinding {
        return ActivityInviteCodeBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // The value is posted, so the observer registered next still receives it.
        viewModel.loadLocalUser()
        viewModel.user.observe(this) {
            if (it != null && it.inviteCode != null) {
                binding.inviteCode.setText(it.inviteCode!!.toCharArray(), 0, it.inviteCode!!.length)
            } else {
                binding.confirm.setOnClickListener {


                    // Reads the LiveData value at click time, not the value seen when the listener
                    // was attached.
                    if (viewModel.user.value == null) {
                        Toast.makeText(this, "您还没有登录，请先登录！", Toast.LENGTH_LONG).show()
                    } else {
                        viewModel.sendInviteCode(binding.inviteCode.text.toString())
                    }

                }
            }
        }

    }


    override val viewModel: InviteCodeViewModel by viewModels()


}

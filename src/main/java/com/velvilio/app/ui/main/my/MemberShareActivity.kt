/*
 * Screen for sharing an invite link and showing invite rewards. Click listeners send WeChat
 * shares, copy the link or invite code, and open MemberRecordActivity. Observers render the invite
 * code and the day totals as the view model's LiveData emits. onActivityCreated ends by starting
 * both list fetches and the local user load.
 */
package com.velvilio.app.ui.main.my

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityMemberShareBinding
import com.velvilio.app.utils.ClipboardUtil
import com.velvilio.app.utils.WxUtils

class MemberShareActivity :
    VMBaseActivity<ActivityMemberShareBinding, MemberShareViewModel>() {

    override val viewModel by viewModels<MemberShareViewModel>()

    override fun getViewBinding(): ActivityMemberShareBinding {
        return ActivityMemberShareBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.getMember.setOnClickListener {
            WxUtils.shareWeb(this, 0)
        }

        binding.content.setOnClickListener {
            // This reads the user value at click time, so a user that has not yet been emitted
            // counts as logged out.
            if (viewModel.user.value == null) {
                Toast.makeText(this, "登录后，才可以查看", Toast.LENGTH_LONG).show()
            } else {
                val intent = Intent(this, MemberRecordActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }


        binding.wxShare.setOnClickListener {
            WxUtils.shareWeb(this, 0)
        }

        binding.wxFriendShare.setOnClickListener {
            WxUtils.shareWeb(this, 1)
        }

        binding.copyLink.setOnClickListener {
            ClipboardUtil.setClipboard(this, WxUtils.content)
            Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_LONG).show()
        }

        viewModel.user.observe(this) {
            it?.let { user ->
                binding.inviteCode.text = "我的邀请码:${user.userId} 点击复制"
                // The copy listener is attached only when a non-null user arrives, so no copy
                // handler exists before that.
                binding.inviteCode.setOnClickListener {
                    ClipboardUtil.setClipboard(this, user.userId.toString())
                    Toast.makeText(this, "已复制到粘贴板", Toast.LENGTH_LONG).show()
                }
            }
        }

        viewModel.alreadyGetData.observe(this) { entity ->
            entity?.memberList?.let {
                // Earned days are the per-invite days times the member count; for example,
                // inviteDays 7 with 3 members shows 21天.
                binding.alreadyGet.text = "${entity.inviteDays * it.size}天"
            }

        }

        viewModel.onTheWayData.observe(this) { entity ->
            entity?.memberList?.let {
                // This uses inviteMemberDay instead; for example, 5 with 2 members shows 10天.
                binding.onTheWay.text = "${entity.inviteMemberDay * it.size}天"
            }
        }

        viewModel.fetchData(0)
        viewModel.fetchData(1)

        viewModel.loadLocalUser()
    }

}

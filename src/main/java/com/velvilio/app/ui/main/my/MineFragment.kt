/*
 * Builds the "mine" tab, which shows the signed-in user's profile and membership state and links
 * to the settings, record, browser and store screens. Every click listener is wired first, then an
 * observer on the view model's user LiveData, and only then is loadLocalUser called. The observer
 * picks one of three display states: signed out, member (lifetime or still in date), or not a
 * member. LocalConfig.user is read directly to gate the login and user-panel taps.
 */
package com.velvilio.app.ui.main.my

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.velvilio.app.R
import com.velvilio.app.base.BaseFragment
import com.velvilio.app.databinding.FragmentMineBinding
import com.velvilio.app.help.ImageLoader
import com.velvilio.app.help.LocalConfig
import com.velvilio.app.ui.about.ReadRecordActivity
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.ui.config.AdPersonaliseSettingActivity
import com.velvilio.app.ui.config.ConfigActivity
import com.velvilio.app.ui.widget.image.CoverImageView
import com.velvilio.app.utils.MarketUtils
import com.velvilio.app.utils.viewbindingdelegate.viewBindingFragment

import java.text.SimpleDateFormat
import java.util.Locale

/**
 *我的fragment
 */
class MineFragment : BaseFragment(R.layout.fragment_mine) {

    /**
     * Scoped to this fragment by viewModels; it supplies the user LiveData and the login and
     * loadLocalUser calls used below.
     */
    val viewModel by viewModels<MineViewModel>()
    /**
     * Bound from requireView, so the binding is only usable once the fragment's view exists, as it
     * is inside onFragmentCreated.
     */
    private val binding by viewBindingFragment { fragment ->
        FragmentMineBinding.bind(fragment.requireView())
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            login.setOnClickListener {
                // Login is triggered only while no user is stored, so tapping this view when
                // signed in does nothing; the observer also hides it in that state.
                if (LocalConfig.user == null) {
                    viewModel.login()
                }
            }

            invite.setOnClickListener {
                val intent = Intent(requireContext(), InviteCodeActivity::class.java)
                startActivity(intent)
            }

            freeMember.setOnClickListener {
                //免费会员
                val intent = Intent(requireContext(), MemberShareActivity::class.java)
                startActivity(intent)
            }

            readRecord.setOnClickListener {
                val intent = Intent(requireContext(), ReadRecordActivity::class.java)
                startActivity(intent)
            }

            personalSetting.setOnClickListener {
                val intent = Intent(requireContext(), AdPersonaliseSettingActivity::class.java)
                startActivity(intent)
            }

            otherSetting.setOnClickListener {
                val intent = Intent(requireContext(), ConfigActivity::class.java)
                // Passes the integer 0 under the "configType" key; ConfigActivity decides what
                // that value selects.
                intent.putExtra("configType", 0);
                startActivity(intent)
            }

            praise.setOnClickListener {
                // Opens the store page for a fixed package id through MarketUtils.
                MarketUtils().startMarket(requireContext(), "com.kuaishou.xiaoshuo")
            }

            privacy.setOnClickListener {
                val intent = Intent(requireContext(), BrowserActivity::class.java)
                // BrowserActivity takes its page title and address from the "title" and "url"
                // extras; this one loads a remote page, while the user agreement loads a bundled
                // asset.
                intent.putExtra("title", "隐私政策")
                intent.putExtra("url", "http://app.example/privacy.html")
                startActivity(intent)
            }

            userAgreement.setOnClickListener {
                val intent = Intent(requireContext(), BrowserActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "file:///android_asset/userAgree.html")
                startActivity(intent)
            }

            userPanel.setOnClickListener {
                // Checks LocalConfig.user rather than the observed value, so the panel opens only
                // when a user is stored locally.
                if (LocalConfig.user != null) {
                    val intent = Intent(requireContext(), UserPanelActivity::class.java)
                    startActivity(intent)
                }
            }

            version.text = "2.7.0"
            // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
            viewModel.user.observe(viewLifecycleOwner) { user->
                if (context == null) return@observe
                val context = requireContext()
                // Signed-out state: clears the name and id and shows the login entry and the
                // sign-up prompt.
                if (user == null) {
                    userHeadPic.setImageResource(R.mipmap.ic_default_user_pic)
                    login.visibility = View.VISIBLE
                    userContainer.visibility = View.GONE
                    nickname.text = ""
                    userId.text = ""
                    memberDate.visibility = View.GONE
                    tipButton.text = "立即开通"
                    tipButton.visibility = View.VISIBLE
                    tipTitle.visibility = View.VISIBLE
                    tipTitle.setText(R.string.mine_tip_title)
                } else {
                    ImageLoader.load(context, user.headImgUrl)
                        .placeholder(CoverImageView.defaultDrawable)
                        .error(CoverImageView.defaultDrawable)
                        .into(userHeadPic)
                    login.visibility = View.GONE
                    userContainer.visibility = View.VISIBLE
                    nickname.text = user.nikeName
                    userId.text = "ID：${user.userId}"
                    // The lifetime flag is checked before memberDate, so a lifetime member never
                    // reaches the date comparison.
                    if (user.isLifeTimeFlag) {
                        nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.mipmap.ic_member, 0
                        )
                        tipButton.text = "立即续费"
                        tipButton.visibility = View.GONE
                        memberDate.visibility = View.VISIBLE
                        memberDate.text = "终身会员"
                        tipTitle.visibility = View.GONE
                    } else if (user.memberDate > System.currentTimeMillis()) {
                        nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.mipmap.ic_member, 0
                        )
                        tipButton.text = "立即续费"
                        tipButton.visibility = View.VISIBLE
                        memberDate.visibility = View.VISIBLE
                        // Formats the expiry time as year-month-day using the device's default
                        // locale.
                        memberDate.text =
                            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                .format(user.memberDate)
                        tipTitle.text = "到期"
                    } else {
                        nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, R.mipmap.ic_not_member, 0
                        )
                        memberDate.visibility = View.GONE
                        tipButton.text = "立即开通"
                        tipButton.visibility = View.VISIBLE
                        tipTitle.setText(R.string.mine_tip_title)
                    }
                }
            }

            // Opens the membership screen whether or not a user is signed in.
            tipButton.setOnClickListener {
                val intent = Intent(requireContext(), MemberShipActivity::class.java)
                startActivity(intent)
            }

            // Runs last, after the observer is registered, so whatever the view model publishes to
            // user is rendered by the branches above.
            viewModel.loadLocalUser()
        }
    }
}

/*
 * Shows a membership purchase screen: it asks the view model to load the plan configuration and
 * the stored user, then fills the user header and three plan cards from the observed LiveData.
 * Tapping a card stores its index in selectContent and restyles the cards, and the open button
 * either starts login or passes that index to openMemberShip. Payment results arrive through
 * payState and are each shown as an image in a new dialog. The agreement line opens a browser
 * screen, and card widths are derived from the screen width.
 */
package com.velvilio.app.ui.main.my

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.velvilio.app.R
import com.velvilio.app.base.BaseFragment
import com.velvilio.app.databinding.ActivityMemberShipBinding
import com.velvilio.app.help.ImageLoader
import com.velvilio.app.ui.ad.DeviceUtil
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.ui.widget.image.CoverImageView
import com.velvilio.app.utils.viewbindingdelegate.viewBinding

class MemberShipFragment : BaseFragment(R.layout.activity_member_ship) {

    private val binding by viewBinding(ActivityMemberShipBinding::bind)
    val viewModel by viewModels<MemberShipViewModel>()
    /**
     * Index of the chosen plan card, 0 to 2, matching positions in memberConfigList. It starts at
     * 0, so the first plan is bought if no card is tapped.
     */
    var selectContent = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadMemberConfig()
        viewModel.loadLocalUser()
        // A null user means nobody is logged in: the login button is shown and the user container
        // hidden. Otherwise the avatar and nickname are filled in.
        viewModel.user.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.userHeadPic.setImageResource(R.mipmap.ic_default_user_pic)
                binding.login.visibility = View.VISIBLE
                binding.userContainer.visibility = View.GONE
                binding.nickname.text = ""
                // setOnClickListener replaces any earlier listener, so repeated null emissions
                // still leave a single handler.
                binding.login.setOnClickListener {
                    viewModel.login()
                }
            } else {
                ImageLoader.load(requireContext(), it.headImgUrl)
                    .placeholder(CoverImageView.defaultDrawable)
                    .error(CoverImageView.defaultDrawable)
                    .into(binding.userHeadPic)
                binding.login.visibility = View.GONE
                binding.userContainer.visibility = View.VISIBLE
                binding.nickname.text = it.nikeName
            }
        }
        viewModel.memberConfig.observe(viewLifecycleOwner) {
            // Only the first three plans are shown, and any extra entries are ignored. With fewer
            // than three, the cards keep whatever text they already had.
            if (it.memberConfigList.size >= 3) {
                val config1 = it.memberConfigList[0]
                val config2 = it.memberConfigList[1]
                val config3 = it.memberConfigList[2]
                binding.title1.text = config1.name
                // The stored value is divided by 100 for display, so a value of 2500 shows as ￥25.
                binding.price1.text = "￥${config1.currentValue/100}"
                binding.originPrice1.text = "￥${config1.salesValue/100}"
                binding.desc1.text = config1.salesInfo
                binding.discount1.text = config1.salesDiscount
                binding.title2.text = config2.name
                binding.price2.text = "￥${config2.currentValue/100}"
                binding.originPrice2.text = "￥${config2.salesValue/100}"
                binding.desc2.text = config2.salesInfo
                binding.discount2.text = config2.salesDiscount
                binding.title3.text = config3.name
                binding.price3.text = "￥${config3.currentValue/100}"
                binding.originPrice3.text = "￥${config3.salesValue/100}"
                binding.desc3.text = config3.salesInfo
                binding.discount3.text = config3.salesDiscount
            }
        }
        binding.content1.setOnClickListener {
            // Each card handler sets its own index and gives only itself the selected background,
            // so the highlight always matches selectContent.
            selectContent = 0
            binding.content1.setBackgroundResource(R.drawable.bg_member_ship_item_selected)
            binding.content2.setBackgroundResource(R.drawable.bg_member_ship_item)
            binding.content3.setBackgroundResource(R.drawable.bg_member_ship_item)
        }
        binding.content2.setOnClickListener {
            selectContent = 1
            binding.content1.setBackgroundResource(R.drawable.bg_member_ship_item)
            binding.content2.setBackgroundResource(R.drawable.bg_member_ship_item_selected)
            binding.content3.setBackgroundResource(R.drawable.bg_member_ship_item)
        }
        binding.content3.setOnClickListener {
            selectContent = 2
            binding.content1.setBackgroundResource(R.drawable.bg_member_ship_item)
            binding.content2.setBackgroundResource(R.drawable.bg_member_ship_item)
            binding.content3.setBackgroundResource(R.drawable.bg_member_ship_item_selected)
        }
        binding.openMember.setOnClickListener {
            // The user is checked at tap time, so a logged-out user is sent to login instead of to
            // purchase.
            if (viewModel.user.value == null) {
                viewModel.login()
            } else {
                viewModel.openMemberShip(selectContent)
            }
        }
        // The whole string is 15 characters long. The span from 7 to 15 (end exclusive) covers the
        // bracketed agreement title after the seven leading characters.
        val spannable = SpannableString("开通会员即同意《会员服务协议》")
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(requireContext(), BrowserActivity::class.java)
                intent.putExtra("title", "会员协议")
                intent.putExtra("url", "https://agreement.example/member.html")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link keeps the theme colour but drops the default underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.mg_36a7fe) // 设置超链接的颜色为蓝色
                ds.isUnderlineText = false // 设置是否有下划线
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.servicePolicy.text = spannable
        // This listener on the whole view opens the same agreement page, so taps outside the span
        // also lead there.
        binding.servicePolicy.setOnClickListener {
            val intent = Intent(requireContext(), BrowserActivity::class.java)
            intent.putExtra("title", "会员协议")
            intent.putExtra("url", "https://agreement.example/member.html")
            startActivity(intent)
        }
        // Assigning flags replaces the paint's entire flag set with the underline flag alone.
        binding.openMember.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The screen width minus 54 dp is split three ways. For example, on a 1080 px screen at
        // density 3 this gives (1080 - 162) / 3 = 306 px per card.
        val itemWidth = (DeviceUtil.getScreenWidth(requireContext()) - DeviceUtil.dp2px(requireContext(), 34 + 20)) / 3
        binding.content1.layoutParams.width = itemWidth
        binding.content2.layoutParams.width = itemWidth
        binding.content3.layoutParams.width = itemWidth

        // Original prices are struck through to set them apart from the current price above.
        binding.originPrice1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originPrice2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originPrice3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.memberShare.setOnClickListener {
            val intent = Intent(requireContext(), MemberShareActivity::class.java)
            startActivity(intent)
        }
        // Each emission builds a new dialog that closes when its image is tapped. A state other
        // than the three listed still shows the dialog, with the layout's own image.
        viewModel.payState.observe(viewLifecycleOwner) {
            val dialog = Dialog(requireContext(), R.style.dialog)
            dialog.setContentView(R.layout.dialog_pay)
            val image = dialog.findViewById<ImageView>(R.id.content)
            image.setOnClickListener {
                dialog.dismiss()
            }
            when(it) {
                MemberShipViewModel.STATE_PAY_ERROR -> {
                    image.setImageResource(R.mipmap.ic_pay_error)
                }
                MemberShipViewModel.STATE_PAY_SUCCESS -> {
                    image.setImageResource(R.mipmap.ic_pay_success)
                }
                MemberShipViewModel.STATE_PAY_LONG_MEMBER -> {
                    image.setImageResource(R.mipmap.ic_long_member)
                }
            }
            dialog.show()
        }
    }
}

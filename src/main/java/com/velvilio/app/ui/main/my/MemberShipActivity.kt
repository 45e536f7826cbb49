/*
 * Shows the membership purchase screen: the signed-in user's avatar and nickname, three plan cards
 * filled from the loaded member configuration, and a button that opens the chosen plan or asks the
 * user to sign in first. The view model drives everything through three observed values: user,
 * memberConfig and payState. The card click handlers only record the chosen index and swap
 * backgrounds, and the open button passes that index to openMemberShip. A pay dialog is built and
 * shown each time a new pay state is delivered.
 */
package com.velvilio.app.ui.main.my

import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.velvilio.app.R
import com.velvilio.app.base.VMBaseActivity
import com.velvilio.app.databinding.ActivityMemberShipBinding
import com.velvilio.app.help.ImageLoader
import com.velvilio.app.ui.ad.DeviceUtil
import com.velvilio.app.ui.browser.BrowserActivity
import com.velvilio.app.ui.widget.image.CoverImageView

class MemberShipActivity : VMBaseActivity<ActivityMemberShipBinding, MemberShipViewModel>() {

    override val viewModel by viewModels<MemberShipViewModel>()
    override fun getViewBinding(): ActivityMemberShipBinding {
        return ActivityMemberShipBinding.inflate(layoutInflater)
    }

    /**
     * Index of the chosen plan card, 0 to 2, matching the position in memberConfigList. Only the
     * three card click handlers change it; until one is tapped it stays 0, the first card.
     */
    var selectContent = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Both loads only start work here; their results reach the screen through the user and
        // memberConfig observers registered below.
        viewModel.loadMemberConfig()
        viewModel.loadLocalUser()
        viewModel.user.observe(this) {
            // With no user, the login entry is shown in place of the user block and the nickname
            // is cleared. The early return keeps the avatar load below from running with a null
            // user.
            if (it == null) {
                binding.userHeadPic.setImageResource(R.mipmap.ic_default_user_pic)
                binding.login.visibility = View.VISIBLE
                binding.userContainer.visibility = View.GONE
                binding.nickname.text = ""

                // Reattached on every null emission, which simply replaces the previous listener.
                binding.login.setOnClickListener {
                    viewModel.login()
                }
                return@observe
            }
            // The default cover drawable is used both while loading and if the avatar URL fails.
            ImageLoader.load(this, it.headImgUrl)
                .placeholder(CoverImageView.defaultDrawable)
                .error(CoverImageView.defaultDrawable)
                .into(binding.userHeadPic)
            binding.login.visibility = View.GONE
            binding.userContainer.visibility = View.VISIBLE
            binding.nickname.text = it.nikeName
        }
        viewModel.memberConfig.observe(this) {
            // Cards are filled only when at least three plans arrive; with fewer, the layout keeps
            // whatever text it already had, and plans past the third are never shown.
            if (it.memberConfigList.size >= 3) {
                binding.title1.text = it.memberConfigList[0].name
                // Both prices are divided by 100 before being appended after the currency sign.
                binding.price1.text = "￥" + it.memberConfigList[0].currentValue / 100
                binding.originPrice1.text = "￥" + it.memberConfigList[0].salesValue / 100
                binding.desc1.text = it.memberConfigList[0].salesInfo
                binding.discount1.text = it.memberConfigList[0].salesDiscount

                binding.title2.text = it.memberConfigList[1].name
                binding.price2.text = "￥" + it.memberConfigList[1].currentValue / 100
                binding.originPrice2.text = "￥" + it.memberConfigList[1].salesValue / 100
                binding.desc2.text = it.memberConfigList[1].salesInfo
                binding.discount2.text = it.memberConfigList[1].salesDiscount

                binding.title3.text = it.memberConfigList[2].name
                binding.price3.text = "￥" + it.memberConfigList[2].currentValue / 100
                binding.originPrice3.text = "￥" + it.memberConfigList[2].salesValue / 100
                binding.desc3.text = it.memberConfigList[2].salesInfo
                binding.discount3.text = it.memberConfigList[2].salesDiscount
            }
        }

        // Each card handler records its index and gives the selected background only to itself, so
        // exactly one card looks selected after any tap.
        binding.content1.setOnClickListener {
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
            // Without a signed-in user the tap starts login and nothing is purchased.
            if (viewModel.user.value == null) {
                viewModel.login()
                return@setOnClickListener
            }
            viewModel.openMemberShip(selectContent)
        }

        val servicePolicyText = "开通会员即同意《会员服务协议》"
        val spannable: SpannableString = SpannableString(servicePolicyText)

        // The clickable span runs from index 7 to the end, covering the bracketed agreement title
        // after the seven leading characters.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(this@MemberShipActivity, BrowserActivity::class.java).run {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            putExtra("title", "会员协议")
                            putExtra("url", "https://app.example/member.html")
                        }
                    )
                }

                // Colours the linked part and removes the default link underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@MemberShipActivity, R.color.mg_36a7fe)
                    ds.isUnderlineText = false
                }
            }, 7, servicePolicyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.servicePolicy.text = spannable
        // Tapping anywhere on the policy text opens the same agreement page as the span.
        binding.servicePolicy.setOnClickListener {
            startActivity(
                Intent(this@MemberShipActivity, BrowserActivity::class.java).run {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("title", "会员协议")
                    putExtra("url", "https://app.example/member.html")
                }
            )
        }

        // Assigning flags replaces the paint's current flags with the underline flag alone.
        binding.openMember.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        val paddingAll = 54
        // Three equal card widths from the screen width minus 54dp of total padding; for example,
        // a 1080px screen at density 3 gives (1080 - 162) / 3 = 306px per card.
        val contentWidth = (DeviceUtil.getScreenWidth(this) - DeviceUtil.dp2px(this, paddingAll)) / 3
        binding.content1.layoutParams.width = contentWidth
        binding.content2.layoutParams.width = contentWidth
        binding.content3.layoutParams.width = contentWidth

        // Strikes through the original prices so they read as the pre-discount amount.
        binding.originPrice1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originPrice2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.originPrice3.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        binding.memberShare.setOnClickListener {
            startActivity(Intent(this, MemberShareActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        // A new dialog is created for each delivered pay state and dismissed by tapping its image.
        viewModel.payState.observe(this) {
            val dialog = Dialog(this, R.style.dialog)
            dialog.setContentView(R.layout.dialog_pay)
            val content = dialog.findViewById<ImageView>(R.id.content)
            content.setOnClickListener {
                dialog.dismiss()
            }
            // States other than the three known ones, or null, still show the dialog with the
            // layout's own image.
            if (it != null && it == MemberShipViewModel.STATE_PAY_SUCCESS) {
                content.setImageResource(R.mipmap.ic_pay_success)
            }else if (it != null && it == MemberShipViewModel.STATE_PAY_LONG_MEMBER){
                content.setImageResource(R.mipmap.ic_long_member)
            }else if (it != null && it == MemberShipViewModel.STATE_PAY_ERROR){
                content.setImageResource(R.mipmap.ic_pay_error)
            }
            dialog.show()
        }
    }

}

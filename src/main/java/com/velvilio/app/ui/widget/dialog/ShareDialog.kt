/*
 * A dialog anchored to the bottom of the screen with three rows: share to WeChat friends, share to
 * WeChat moments, and copy a link. onCreate sets bottom gravity, inflates the layout and lets
 * initView attach a listener to each row that is found. Both share rows first check that the
 * WeChat package is installed and show a toast if it is not, while the copy row puts a fixed URL
 * on the clipboard. show() stretches the window to full width with no padding. None of the rows
 * dismiss the dialog.
 */
package com.velvilio.app.ui.widget.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import com.velvilio.app.R
import com.velvilio.app.utils.DensityUtil
import com.velvilio.app.utils.PlatformUtil
import com.velvilio.app.utils.WxShareUtils

/**
 * 底部分享到微信或者复制的Dialog
 */
class ShareDialog
    (var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId) {
    private val TAG = ShareDialog::class.java.simpleName
    var layoutWxFriend: LinearLayout? = null
    var layoutWxCircle: LinearLayout? = null
    var layoutWechatCopy: LinearLayout? = null
    var content: String = "分享一个全网海量永久免费小说APP给你，↓↓复制到浏览器下载↓↓   https://share.example/app"
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike a modal prompt, a tap outside the sheet dismisses it.
        setCanceledOnTouchOutside(true)
        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_circle, null)
        initView(view)
        setContentView(view)
    }

    //初始化布局
    private fun initView(view: View) {
        layoutWxFriend = view.findViewById<LinearLayout>(R.id.layout_wechat_friends);
        layoutWxCircle = view.findViewById<LinearLayout>(R.id.layout_wechat_cicle);
        layoutWechatCopy = view.findViewById<LinearLayout>(R.id.layout_wechat_copy);


        if (layoutWxFriend != null) {
            layoutWxFriend!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //判断是否安装了微信
                    if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                        //分享到微信好友
                        WxShareUtils.shareWeb(context, 0)
                    } else {
                        Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        if (layoutWxCircle != null) {
            layoutWxCircle!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //判断是否安装了微信
                    if (PlatformUtil.isInstallApp(mContext, "com.tencent.mm")) {
                        //分享到微信朋友圈
                        WxShareUtils.shareWeb(context, 1)
                    } else {
                        Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
                    }
                }
            })
        }

        if (layoutWechatCopy != null) {
            layoutWechatCopy!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The service is cast to a nullable type and then forced with !!, so a missing
                    // clipboard service would throw here.
                    val cm =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    cm!!.setPrimaryClip(ClipData.newPlainText(null, "https://share.example/app"))
                    // The dialog stays open after copying, so the user can still share.
                    Toast.makeText(context, "已复制到粘贴板", Toast.LENGTH_LONG).show()
                }
            })
        }
    }


    override fun show() {
        super.show()
        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        // All padding is 0dp, which clears any padding the decor view has, so the sheet reaches
        // both screen edges and the bottom.
        window!!.decorView.setPadding(
            DensityUtil.dp2px(mContext, 0f),
            0,
            DensityUtil.dp2px(mContext, 0f),
            DensityUtil.dp2px(mContext, 0f)
        ) //设置布局两边空间
        // Reassigning the attributes is what applies the bottom gravity and the full-width size.
        window!!.attributes = lp
    }
} //class end

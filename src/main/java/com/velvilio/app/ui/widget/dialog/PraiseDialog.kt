/*
 * A centered dialog that asks the user to leave a good review. onCreate inflates the layout, and
 * initView finds the views and wires the buttons before the view becomes the content. The praise
 * button writes a shared-preference flag, opens the market for a fixed package and dismisses the
 * dialog; the close icon only dismisses it. show() runs after the window exists, stretches the
 * dialog to full width and then insets it by 30dp on each side.
 */
package com.velvilio.app.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.velvilio.app.R
import com.velvilio.app.utils.DensityUtil
import com.velvilio.app.utils.MarketUtils
import com.velvilio.app.utils.SharedPref

/**
 * 好评的Dialog
 */
class PraiseDialog
(var mContext: Context, themeResId: Int) : Dialog(mContext, themeResId) {
    private val TAG = PraiseDialog::class.java.simpleName
    var btnPrise: Button? = null
    var imgClose: ImageView? = null
    var txtMsg: TextView? = null
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches outside the dialog do not cancel it, so the user must close it with one of the
        // buttons or through another cancel path.
        setCanceledOnTouchOutside(false)
        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.CENTER)
        // The view is inflated with no parent, so the root's own layout params are dropped and the
        // window size is set later in show().
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_praise_layout, null)
        initView(view)
        setContentView(view)
    }

    //初始化布局
    private fun initView(view: View) {
        btnPrise = view.findViewById<Button>(R.id.btn_prise)
        imgClose = view.findViewById<ImageView>(R.id.img_close)
        txtMsg = view.findViewById<TextView>(R.id.txt_msg)
        if (txtMsg != null) {
            // The resource string is a format pattern whose placeholder gets the quoted label, and
            // the result is parsed as HTML so that markup in the resource renders as styled text.
            txtMsg!!.text = Html.fromHtml(
                String.format(mContext.resources.getString(R.string.praise_dialog_msg), "「好评」")
            )
        }
        if (btnPrise != null) {
            btnPrise!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The flag is stored as the string "true", not a boolean, and it is written
                    // before the market is opened.
                    SharedPref.putString("praise_sharePre2", "true", mContext)
                    MarketUtils().startMarket(mContext, "com.mangguo.xiaoshuo");
                    dismiss()
                }
            })
        }
        if (imgClose != null) {
            imgClose!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })
        }
    }

    override fun show() {
        super.show()
        // The window exists once super.show() has run; the !! throws if it does not.
        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        // MATCH_PARENT width with the decor padding below leaves the full width minus 30dp per
        // side, for example 90px per side at density 3.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度
        window!!.decorView.setPadding(
            DensityUtil.dp2px(mContext, 30f),
            0,
            DensityUtil.dp2px(mContext, 30f),
            0
        ) //设置布局两边空间
        // Only reassigning the attributes applies the changed gravity, width and height to the
        // window.
        window!!.attributes = lp
    }
} //class end

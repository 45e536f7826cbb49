/*
 * Wraps two WeChat SDK calls: sharing the text in content to a chat or the timeline, and starting
 * a login authorization request. Each builds its own API handle from the app id and stops with a
 * toast when the client is missing. Sharing registers the app before that check, and login
 * registers it after.
 */
package com.velvilio.app.utils

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxUtils {

    /**
     * Scope and state attached to every login request in loginWithWX.
     */
    private val SCOPE = "snsapi_userinfo"
    private val STATE = "co.lujun.library.TPShareLogin_wechat_login"
    var content = "分享一个全网海量永久免费小说APP给你 https://a.app.qq.com/o/simple.jsp?pkgname=com.mangguo.xiaoshuo"

    fun shareWeb(context: Context, type: Int) {

        val appId = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }

        val textObject = WXTextObject()
        textObject.text = content
        val msg = WXMediaMessage(textObject)
        msg.title = content
        msg.description = content
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // A type of 0 sends to a chat session, and any other value posts to the timeline.
        req.scene = if (type == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        //调用api接口发送数据到微信
        api.sendReq(req)
    }

    /**
     * 微信登录
     *
     * @param context
     */
    fun loginWithWX(context: Context) {

        val appId = "YOUR_WECHAT_APP_ID"
        // The third argument asks the SDK to check the app's signature.
        val api = WXAPIFactory.createWXAPI(context, appId, true)

        if (!api.isWXAppInstalled) {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }
        api.registerApp(appId)

        val req = SendAuth.Req()
        req.scope = SCOPE
        req.state = STATE
        // No result comes back here, because the SDK delivers the authorization reply
        // asynchronously.
        api.sendReq(req)
    }

}

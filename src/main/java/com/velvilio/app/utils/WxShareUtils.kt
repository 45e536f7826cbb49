/*
 * Shares the text held in content to WeChat. It registers the app and checks that the client is
 * installed, then wraps the text in a media message and a send request and hands that to the SDK.
 */
package com.velvilio.app.utils

import android.content.Context
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxShareUtils {

    var content = "分享一个全网海量永久免费小说APP给你 https://a.app.qq.com/o/simple.jsp?pkgname=com.mangguo.xiaoshuo"

    fun shareWeb(context: Context, type: Int) {

        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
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
        // The current time in milliseconds tags the request as its transaction.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // A type of 0 sends to a chat session, and any other value posts to the timeline.
        req.scene = if (type == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline

        //调用api接口发送数据到微信
        api.sendReq(req)
    }

}

package com.velvilio.app.ui.main.pay

import android.content.Context
import android.util.Log
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velvilio.app.data.entities.user.PayData

/**
 * Hands a server-signed pay order to WeChat. WeChat answers through WXPayEntryActivity; when the
 * request cannot be sent at all (no WeChat), the payment counts as failed.
 */
class WeChatPayClient(private val context: Context) : IPayClient {

    override fun startPayment(payData: PayData) {
        val api = WXAPIFactory.createWXAPI(context, payData.appId)
        api.registerApp(payData.appId)
        val req = PayReq()
        req.appId = payData.appId
        req.partnerId = payData.partnerId
        req.prepayId = payData.prepayId
        req.packageValue = payData.packageValue
        req.nonceStr = payData.nonceStr
        req.timeStamp = payData.timeStamp
        req.sign = payData.sign
        if (!api.sendReq(req)) {
            Log.e("WeChatPayClient", "pay request not sent")
            PayHelper.broadcastPayResultFailed(context)
        }
    }
}

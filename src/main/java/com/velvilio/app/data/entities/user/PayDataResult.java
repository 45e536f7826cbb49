package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of wechatpay/create; payData is null when its key is missing.
 */
public class PayDataResult {
    @SerializedName("payData")
    private PayData payData;

    public PayData getPayData() {
        return payData;
    }
}

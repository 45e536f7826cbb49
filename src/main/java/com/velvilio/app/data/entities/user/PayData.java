/*
 * Gson fills each private field from the lowercase key named in its SerializedName, so the Java
 * names may differ from the keys in the JSON. The fields have getters only, and nothing in the
 * class changes them after parsing.
 */
package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

/**
 * One WeChat app-pay order as the server signs it; WeChatPayClient copies it into a PayReq.
 */
public class PayData {
    @SerializedName("appid")
    private String appId;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    /**
     * package is a Java keyword, so the field is named packageValue while the JSON key stays
     * package.
     */
    @SerializedName("package")
    private String packageValue;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("timestamp")
    private String timeStamp;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}

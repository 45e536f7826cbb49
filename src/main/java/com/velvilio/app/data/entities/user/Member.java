package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

/**
 * One invited user in a member list, under the same keys as User.
 */
public class Member {
    @SerializedName("nickname")
    private String nikeName;
    @SerializedName("headimgurl")
    private String headImgUrl;

    public String getNikeName() {
        return nikeName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }
}

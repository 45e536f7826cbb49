package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The membership plans of member/config, in the order the cards show them.
 */
public class MemberConfigData {
    @SerializedName("memberConfigList")
    private List<MemberConfig> memberConfigList;

    public List<MemberConfig> getMemberConfigList() {
        return memberConfigList;
    }
}

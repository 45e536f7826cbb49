package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of member/list: one invite list with its day counts.
 */
public class MemberListData {
    @SerializedName("memberList")
    private MemberListEntity memberList;

    public MemberListEntity getMemberList() {
        return memberList;
    }
}

/*
 * Gson model that pairs two invite day counts with a list of Member entries; each field has a
 * getter and a setter.
 */
package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberListEntity {

    @SerializedName("inviteDays")
    private int inviteDays;
    @SerializedName("inviteMemberDay")
    private int inviteMemberDay;
    /**
     * Left null, not empty, when the key is missing, so check for null before iterating.
     */
    @SerializedName("memberList")
    private List<Member> memberList;

    public int getInviteDays() {
        return inviteDays;
    }

    public void setInviteDays(int inviteDays) {
        this.inviteDays = inviteDays;
    }

    public int getInviteMemberDay() {
        return inviteMemberDay;
    }

    public void setInviteMemberDay(int inviteMemberDay) {
        this.inviteMemberDay = inviteMemberDay;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }
}

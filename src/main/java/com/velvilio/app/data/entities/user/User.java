/*
 * Gson model of a user account that maps server keys onto fields whose Java names sometimes
 * differ, such as headimgurl to headImgUrl, nickname to nikeName and openid to openId. The flags
 * are ints except the lifetime flag, which is a boolean. The times are strings except memberDate,
 * which is a long. All thirteen fields have a getter and a setter, so the object can be edited
 * after parsing.
 */
package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Defaults to 0 when the key is absent, so a missing key reads the same as a sent 0.
     */
    @SerializedName("blackFlag")
    private int blackFlag;

    @SerializedName("blackTime")
    private String blackTime;

    @SerializedName("createTime")
    private String createTime;

    /**
     * Only the annotation string has to match the JSON key; the field can be renamed without
     * affecting parsing.
     */
    @SerializedName("headimgurl")
    private String headImgUrl;

    @SerializedName("inviteCode")
    private String inviteCode;

    /**
     * Read as a JSON boolean, so a numeric 0 or 1 under this key makes Gson fail.
     */
    @SerializedName("lifetimeFlag")
    private boolean lifeTimeFlag;

    @SerializedName("logoffFlag")
    private int logoffFlag;

    /**
     * Numeric, unlike blackTime, createTime and logoffTime, so it reads 0 rather than null when
     * the key is missing.
     */
    @SerializedName("memberDate")
    private long memberDate;

    @SerializedName("logoffTime")
    private String logoffTime;

    /**
     * Spelled nikeName, and getNikeName and setNikeName follow that spelling.
     */
    @SerializedName("nickname")
    private String nikeName;

    @SerializedName("openid")
    private String openId;

    @SerializedName("unionid")
    private String unionId;

    @SerializedName("userId")
    private int userId;

    public int getBlackFlag() {
        return blackFlag;
    }

    public void setBlackFlag(int blackFlag) {
        this.blackFlag = blackFlag;
    }

    public String getBlackTime() {
        return blackTime;
    }

    public void setBlackTime(String blackTime) {
        this.blackTime = blackTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getLogoffFlag() {
        return logoffFlag;
    }

    public void setLogoffFlag(int logoffFlag) {
        this.logoffFlag = logoffFlag;
    }

    public String getLogoffTime() {
        return logoffTime;
    }

    public void setLogoffTime(String logoffTime) {
        this.logoffTime = logoffTime;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLifeTimeFlag() {
        return lifeTimeFlag;
    }

    public void setLifeTimeFlag(boolean lifeTimeFlag) {
        this.lifeTimeFlag = lifeTimeFlag;
    }

    public long getMemberDate() {
        return memberDate;
    }

    public void setMemberDate(long memberDate) {
        this.memberDate = memberDate;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}

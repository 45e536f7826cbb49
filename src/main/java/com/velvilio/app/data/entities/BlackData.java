/*
 * Gson model of a response that carries a list of BlackEntity records under data, plus a status
 * code and a message.
 */
package com.velvilio.app.data.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlackData {
    /**
     * Stays null, not empty, when the JSON has no data key.
     */
    @SerializedName("data")
    private List<BlackEntity> blackEntityList;
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public List<BlackEntity> getBlackEntityList() {
        return blackEntityList;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

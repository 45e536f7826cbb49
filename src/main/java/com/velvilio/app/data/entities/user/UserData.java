package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

/**
 * The server's user reply, {"user": {...}}; user is null when the key is missing.
 */
public class UserData {

    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}

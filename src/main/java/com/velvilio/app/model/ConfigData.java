package com.velvilio.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The config response that LocalConfig stores; its config is under "data".
 */
public class ConfigData {
    @SerializedName("data")
    private Config data;

    public Config getData() {
        return data;
    }
}

package com.velvilio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The book city menu of the config: the two book source names and the channel titles.
 */
public class Menu {
    @SerializedName("source")
    private List<String> source;
    @SerializedName("channel")
    private List<String> channel;

    public List<String> getSource() {
        return source;
    }

    public List<String> getChannel() {
        return channel;
    }
}

/*
 * Holds a configuration record whose fields Gson fills from the JSON keys sourceUrl, menuJson and
 * versionCode, read and written through plain getters and setters.
 */
package com.velvilio.app.model;

import com.google.gson.annotations.SerializedName;

public class Config {
    @SerializedName("sourceUrl")
    private String sourceUrl;
    @SerializedName("menuJson")
    private Menu menuJson;
    /**
     * versionCode stays 0 when the key is absent, since Gson leaves a primitive field at its Java
     * default.
     */
    @SerializedName("versionCode")
    private int versionCode;

    public void setSourceUrl(String url) {
        sourceUrl = url;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public Menu getMenuJson() {
        return menuJson;
    }

    public void setMenuJson(Menu data) {
        menuJson = data;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }
}

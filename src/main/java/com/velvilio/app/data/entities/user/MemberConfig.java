/*
 * Gson model of one membership option: an id, a name, a day count, two integer values, and text
 * for a sales discount and a sales note. Every field has a public getter and setter, so callers
 * can change an option after parsing. Integers default to 0 and strings to null when the JSON
 * leaves out a key.
 */
package com.velvilio.app.data.entities.user;

import com.google.gson.annotations.SerializedName;

public class MemberConfig {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * Held as text rather than a number, so Gson passes its content through without parsing it.
     */
    @SerializedName("salesDiscount")
    private String salesDiscount;
    @SerializedName("days")
    private int days;
    /**
     * A fractional or out-of-range JSON number here makes Gson fail the whole parse.
     */
    @SerializedName("currentValue")
    private int currentValue;
    @SerializedName("salesValue")
    private int salesValue;
    @SerializedName("salesInfo")
    private String salesInfo;

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSalesDiscount() {
        return salesDiscount;
    }

    public void setSalesDiscount(String salesDiscount) {
        this.salesDiscount = salesDiscount;
    }

    public String getSalesInfo() {
        return salesInfo;
    }

    public void setSalesInfo(String salesInfo) {
        this.salesInfo = salesInfo;
    }

    public int getSalesValue() {
        return salesValue;
    }

    public void setSalesValue(int salesValue) {
        this.salesValue = salesValue;
    }
}

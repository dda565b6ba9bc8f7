package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.roaming;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One validity row of an active roaming pack: its title and value; either may be absent.
 */
public class RoamingValidity implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}

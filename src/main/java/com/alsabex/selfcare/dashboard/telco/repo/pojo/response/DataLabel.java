package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Used for Data, SMS and Voice Which will be used in {@link RoamingCard}
 */
public class DataLabel implements Serializable {

    /**
     * Title and rate are kept as the strings received. Nothing is parsed here, so any formatting
     * of rate comes straight from the JSON.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("rate")
    private String rate;

    public String getRate() {
        return rate;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "DataLabel{" +
                "title='" + title + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}

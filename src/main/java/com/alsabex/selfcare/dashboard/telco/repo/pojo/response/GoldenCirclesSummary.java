/*
 * Carries the "image_url" and "title" strings Gson reads from a golden circle summary; with no
 * getters, this class's code reads them only in toString.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoldenCirclesSummary implements Serializable {

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @Override
    public String toString() {
        return "GoldenCirclesSummary" +
                "{" +
                    "image_url = '" + imageUrl + '\'' +
                    ",title = '" + title + '\'' +

                "}";

    }
}

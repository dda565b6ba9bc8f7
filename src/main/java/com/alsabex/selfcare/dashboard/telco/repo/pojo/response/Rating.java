/*
 * Gson-mapped rating response: "summary" becomes a RatingSummary and "md5" a string. Neither has a
 * getter, so this class's code reads them only in toString.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rating implements Serializable {

    @SerializedName("summary")
    private RatingSummary ratingSummary;
    @SerializedName("md5")
    private String md5;

    @Override
    public String toString() {
        return "Rating" +
                "{" +
                    "rating_summary = '" + ratingSummary + '\'' +
                    ",md5 = '" + md5 + '\'' +

                "}";

    }
}

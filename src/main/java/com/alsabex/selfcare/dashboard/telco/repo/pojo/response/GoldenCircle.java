/*
 * Gson-mapped wrapper whose only field is the "summary" object, parsed into a GoldenCirclesSummary
 * and exposed by one getter; toString embeds the summary's own text in quotes.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoldenCircle implements Serializable {


    @SerializedName("summary")
    private GoldenCirclesSummary goldenCirclesSummary;


    public GoldenCirclesSummary getGoldenCirclesSummary() {
        return goldenCirclesSummary;
    }


    @Override
    public String toString() {
        return "GoldenCircle" +
                "{" +
                "goldenCirclesSummary = '" + goldenCirclesSummary + '\'' +
                "}";

    }
}

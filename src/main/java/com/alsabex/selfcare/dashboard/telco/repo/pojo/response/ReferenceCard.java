/*
 * Gson-mapped reference card response holding a ReferenceCardSummary from "summary" and an "md5"
 * string. With no getters, this class's code reads both only in toString, which embeds the
 * summary's text.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReferenceCard implements Serializable {

    @SerializedName("summary")
    private ReferenceCardSummary referenceCardSummary;
    @SerializedName("md5")
    private String md5;

    @Override
    public String toString() {
        return "ReferenceCard" +
                "{" +
                    "reference_card_summary = '" + referenceCardSummary + '\'' +
                    ",md5 = '" + md5 + '\'' +

                "}";

    }
}

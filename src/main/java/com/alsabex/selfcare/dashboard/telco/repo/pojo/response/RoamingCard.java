/*
 * Gson-mapped roaming card response: "summary" is parsed into a RoamingCardSummary, reachable
 * through the one getter, and "md5" is kept as a string that only toString reads here.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoamingCard  implements Serializable {


    @SerializedName("summary")
    private RoamingCardSummary roamingCardSummary;

    @SerializedName("md5")
    private String md5;


    public RoamingCardSummary getRoamingCardSummary() {
        return roamingCardSummary;
    }



    @Override
    public String toString() {
        return "RoamingCard" +
                "{" +
                    "roaming_card_summary = '" + roamingCardSummary + '\'' +
                    ",md5 = '" + md5 + '\'' +
                "}";

    }
}

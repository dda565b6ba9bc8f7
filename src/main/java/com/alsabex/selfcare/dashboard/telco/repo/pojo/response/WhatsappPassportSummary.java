/*
 * Values Gson reads from a passport summary: start, end, server and remaining times as ints, plus
 * a help message and a priority. All six fields are private with no getters, so only toString
 * reads them here.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhatsappPassportSummary implements Serializable {

    /**
     * A JSON number that does not fit in an int, or that has a fraction, makes Gson's int parsing
     * fail rather than truncate.
     */
    @SerializedName("end_date")
    private int endDate;
    @SerializedName("server_time")
    private int serverTime;
    @SerializedName("remaining_time")
    private int remainingTime;
    @SerializedName("help_message")
    private String helpMessage;
    @SerializedName("priority")
    private int priority;
    @SerializedName("start_date")
    private int startDate;

    @Override
    public String toString() {
        return "WhatsappPassportSummary" +
                "{" +
                "end_date = '" + endDate + '\'' +
                ",server_time = '" + serverTime + '\'' +
                ",remaining_time = '" + remainingTime + '\'' +
                ",help_message = '" + helpMessage + '\'' +
                ",priority = '" + priority + '\'' +
                ",start_date = '" + startDate + '\'' +
                "}";

    }
}

/*
 * Fields Gson reads from a rating "summary" object, from priority and type to the question text,
 * its id and a creation timestamp held as a long.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatingSummary implements Serializable {

    @SerializedName("priority")
    private int priority;
    @SerializedName("type")
    private String type;
    @SerializedName("code")
    private int code;
    @SerializedName("trigger")
    private String trigger;
    @SerializedName("question")
    private String question;
    @SerializedName("question_comment")
    private String questionComment;
    @SerializedName("question_id")
    private int questionId;
    @SerializedName("creation_date")
    private long creationDate;
    private long getCreationDate;

    @Override
    public String toString() {
        // Prints priority alone; none of the other fields appear in this text.
        return "RatingSummary" +
                "{" +
                    "priority = '" + priority + '\'' +
                "}";

    }
}

package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The error a page or the dashboard carries instead of content (for example maintenance); its
 * texts become the error dialog's title and message.
 */
public class ErrorData implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;

    /** What the error asks of the screen; an OVERLAY action shows it as a full-screen dialog. */
    @SerializedName("action")
    public com.alsabex.selfcare.ui.dashboard.base.data.CardAction action;
}

/*
 * Describes one roaming card as Gson parses it: three lists of DataLabel title and rate pairs for
 * data, SMS and voice, plus a notice label, hyperlink, help message, priority, location, two
 * integer codes and a tooltip object. Getters cover the three lists, the notice label, location,
 * mcc and mnc; hyperlink, help message, priority and tooltip have none.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoamingCardSummary  implements Serializable {

    /**
     * Null rather than empty when the "data_label" key is absent or null, so callers of
     * getDataLabel must check for null; the same holds for the SMS and voice lists.
     */
    @SerializedName("data_label")
    private List<DataLabel> dataLabel;

    @SerializedName("sms_label")
    private List<DataLabel> smsLabel;

    @SerializedName("voice_label")
    private List<DataLabel> voiceLabel;

    @SerializedName("notice_label")
    private String noticeLabel;

    @SerializedName("hyperlink")
    private String hyperlink;

    @SerializedName("help_message")
    private String helpMessage;

    @SerializedName("priority")
    private int priority;

    @SerializedName("location")
    private String location;

    @SerializedName("mnc")
    private int mnc;

    @SerializedName("mcc")
    private int mcc;

    @SerializedName("tooltip")
    private BaseCardModel.ToolTip toolTip;

    public List<DataLabel> getDataLabel() {
        return dataLabel;
    }

    public String getLocation() {
        return location;
    }

    public int getMcc() {
        return mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public String getNoticeLabel() {
        return noticeLabel;
    }

    public List<DataLabel> getSmsLabel() {
        return smsLabel;
    }

    public List<DataLabel> getVoiceLabel() {
        return voiceLabel;
    }

    @Override
    public String toString() {
        // The tooltip is left out of this text.
        return "RoamingCardSummary{" +
                "dataLabel=" + dataLabel +
                ", smsLabel=" + smsLabel +
                ", voiceLabel=" + voiceLabel +
                ", noticeLabel='" + noticeLabel + '\'' +
                ", hyperlink='" + hyperlink + '\'' +
                ", helpMessage='" + helpMessage + '\'' +
                ", priority=" + priority +
                ", location='" + location + '\'' +
                ", mnc=" + mnc +
                ", mcc=" + mcc +
                '}';
    }
}

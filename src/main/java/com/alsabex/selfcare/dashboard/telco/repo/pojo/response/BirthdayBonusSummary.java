/*
 * Holds the values Gson reads from a birthday bonus "summary" object; no field has an initializer,
 * so a key missing from the JSON leaves its field at 0 or null.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BirthdayBonusSummary implements Serializable {

    @SerializedName("data")
    private int data;

    @SerializedName("bonus_id")
    private String bonusId;

    @SerializedName("id")
    private String id;

    @SerializedName("priority")
    private int priority;

    @SerializedName("expire_by")
    private long expireBy;

    public int getData() {
        return data;
    }

    public long getExpireBy() {
        return expireBy;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "BirthdayBonusSummary{" +
                "data=" + data +
                ", bonusId='" + bonusId + '\'' +
                ", id='" + id + '\'' +
                ", priority=" + priority +
                ", expireBy=" + expireBy +
                '}';
    }

    /** The bonus data amount, in kilobytes ({@code data}). */
    public int getAmount() {
        // Reads the same field as getData, so the two getters always agree.
        return data;
    }

    /** When the bonus expires ({@code expire_by}). */
    public long getDate() {
        // Same value as getExpireBy, returned with no unit conversion.
        return expireBy;
    }
}

/*
 * Gson-mapped wrapper holding just the "summary" object as a WhatsappPassportSummary; with no
 * getter, this class's code reads it only when toString embeds the summary's text.
 */
package com.alsabex.selfcare.dashboard.telco.repo.pojo.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WhatsappPassport implements Serializable {

    @SerializedName("summary")
    private WhatsappPassportSummary whatsappPassportSummary;

    @Override
    public String toString() {
        return "WhatsappPassport" +
                "{" +
                    "whatsapp_passport_summary = '" + whatsappPassportSummary + '\'' +
                "}";

    }
}

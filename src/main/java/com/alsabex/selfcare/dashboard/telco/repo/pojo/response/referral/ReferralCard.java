package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.referral;

import com.alsabex.api.model.common.Action;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The referral card of the dashboard. Its share button shape is shared with the referral screen's
 * code summary.
 */
public class ReferralCard implements Serializable {

    /** A share button: the action it runs (share on Instagram data included). */
    public static class ShareButton implements Serializable {

        @SerializedName("action")
        private Action action;

        public Action getAction() {
            return action;
        }
    }
}

package com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base;

import com.alsabex.api.model.common.Action;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Base of the dashboard card models: the optional tooltip behind a card's info button.
 */
public class BaseCardModel {

    @SerializedName("tooltip")
    public ToolTip toolTip;

    /**
     * Tapping the info button tracks this action.
     */
    public static class ToolTip implements Serializable {

        @SerializedName("action")
        private Action action;

        public Action getAction() {
            return action;
        }
    }
}

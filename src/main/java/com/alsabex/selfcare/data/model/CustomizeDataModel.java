package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.UserPlanModel;

import java.util.List;

import app.customize.DataOptions;
import com.google.gson.annotations.SerializedName;

/**
 * What the customize-plan screen shows: the user's plan, the data options and the listed items,
 * joined from three requests.
 */
public class CustomizeDataModel extends BaseDataModel {
    @SerializedName("plan")
    public final UserPlanModel userPlanModel;
    @SerializedName("options")
    public final DataOptions dataOptions;
    public final List<?> items;

    public CustomizeDataModel(UserPlanModel userPlanModel, DataOptions dataOptions, List<?> items) {
        this.userPlanModel = userPlanModel;
        this.dataOptions = dataOptions;
        this.items = items;
    }
}

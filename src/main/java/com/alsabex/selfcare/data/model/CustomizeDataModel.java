package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.UserPlanModel;

import java.util.List;

import app.customize.DataOptions;

/**
 * What the customize-plan screen shows: the user's plan, the data options and the listed items,
 * joined from three requests.
 */
public class CustomizeDataModel extends BaseDataModel {
    public final UserPlanModel userPlanModel;
    public final DataOptions dataOptions;
    public final List<?> items;

    public CustomizeDataModel(UserPlanModel userPlanModel, DataOptions dataOptions, List<?> items) {
        this.userPlanModel = userPlanModel;
        this.dataOptions = dataOptions;
        this.items = items;
    }
}

package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.UserPlanModel;
import com.alsabex.api.model.account.UserProfileModel;

/**
 * The profile and the plan, loaded together for the dashboard.
 */
public class DashboardDataModel extends BaseDataModel {
    public UserProfileModel mProfileModel;
    public UserPlanModel mPlanModel;
}

package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.api.model.account.UserPlanModel;
import com.alsabex.api.model.account.UserProfileModel;

/**
 * A data screen page with the profile and plan it is shown for; callers pass null for those two.
 */
public class DataScreenDashBoardModel extends DashboardDataModel {
    public DataScreenPageModel mPageModel;

    public DataScreenDashBoardModel(DataScreenPageModel pageModel, UserProfileModel profileModel, UserPlanModel planModel) {
        this.mPageModel = pageModel;
        this.mProfileModel = profileModel;
        this.mPlanModel = planModel;
    }
}

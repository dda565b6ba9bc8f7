package com.alsabex.selfcare.dashboard.telco.repo.network;

import mapper.BoostService;
import app.mapper.DataSourceHolder;
import app.mapper.ServicePair;
import app.mapper.SingleRequestHelper;

public class RetrofitDashboardApiManagerCirclesZero {

    public static final int defaultCode = 0;

    public pz.c_2<SingleRequestHelper> profileApi;

    public pz.c_2<ServicePair> planApi;

    public pz.c_2<BoostService> boostApi;

    public pz.c_2<DataSourceHolder> bonusApi;


    public RetrofitDashboardApiManagerCirclesZero(){
        this.profileApi = org.koin.java.a_2.d(SingleRequestHelper.class);
        this.planApi = org.koin.java.a_2.d(ServicePair.class);
        this.boostApi = org.koin.java.a_2.d(BoostService.class);
        this.bonusApi = org.koin.java.a_2.d(DataSourceHolder.class);
    }


    /**
     * Declaration order fixes each ordinal. The last two constants lowercase to the same keys as
     * those in RetrofitDashboardApiManager.
     */
    public enum ApiConstants {
        availableBonusGetApi,
        dataUsageDetailsGet,
        boostAddOnGet,
        boostAddonHistoryGet,
        earnedBonusGetApi,
        appAnalyticsGetApi,
        referralCodeGetApi,
        bonusBreakupGetApi,
        userProfileDetailsGet,
        userPlanDetailsGet
    }

    /**
     * Ignores the manager argument and lowercases the name; for example, availableBonusGetApi
     * gives "availablebonusgetapi".
     */
    public static String toApiKey(RetrofitDashboardApiManagerCirclesZero retrofitgene, RetrofitDashboardApiManagerCirclesZero.ApiConstants apiConstants) {
        return apiConstants.toString().toLowerCase().replace("\"", " ").trim();
    }
}

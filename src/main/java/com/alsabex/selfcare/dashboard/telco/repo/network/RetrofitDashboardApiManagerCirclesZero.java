/*
 * Holds lazy Koin handles for the profile, plan, boost and bonus services, along with the names of
 * ten dashboard calls. Each handle is a kotlin Lazy, so its service is looked up only when value
 * is first read.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network;

import mapper.BoostService;
import app.mapper.DataSourceHolder;
import app.mapper.ServicePair;
import app.mapper.SingleRequestHelper;

public class RetrofitDashboardApiManagerCirclesZero {

    public static final int defaultCode = 0;

    public kotlin.Lazy<SingleRequestHelper> profileApi;

    public kotlin.Lazy<ServicePair> planApi;

    public kotlin.Lazy<BoostService> boostApi;

    public kotlin.Lazy<DataSourceHolder> bonusApi;


    public RetrofitDashboardApiManagerCirclesZero(){
        this.profileApi = org.koin.java.KoinJavaComponent.inject(SingleRequestHelper.class);
        this.planApi = org.koin.java.KoinJavaComponent.inject(ServicePair.class);
        this.boostApi = org.koin.java.KoinJavaComponent.inject(BoostService.class);
        this.bonusApi = org.koin.java.KoinJavaComponent.inject(DataSourceHolder.class);
    }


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
     * The first argument is not read. The result is the constant's name in lowercase, so
     * dataUsageDetailsGet gives "datausagedetailsget". Enum names hold no quotes or spaces, so the
     * replace and trim leave them as they are.
     */
    public static String toApiKey(RetrofitDashboardApiManagerCirclesZero retrofitgene, RetrofitDashboardApiManagerCirclesZero.ApiConstants apiConstants) {
        return apiConstants.toString().toLowerCase().replace("\"", " ").trim();
    }
}

package com.alsabex.selfcare.dashboard.telco.repo.network;

import app.mapper.ServicePair;
import app.mapper.SingleRequestHelper;

public class RetrofitDashboardApiManager {

    public static final int defaultCode = 0;

    public pz.c_2<SingleRequestHelper> profileApi;

    public pz.c_2<ServicePair> planApi;

    public RetrofitDashboardApiManager(){
        this.profileApi = org.koin.java.a_2.d(SingleRequestHelper.class);
        this.planApi = org.koin.java.a_2.d(ServicePair.class);
    }

    /**
     * The manager argument is not used. The key is the constant's name lowercased; for example,
     * userProfileDetailsGet gives "userprofiledetailsget".
     */
    public static String toApiKey(RetrofitDashboardApiManager retrofitgene, RetrofitDashboardApiManager.ApiConstants apiConstants) {
        return apiConstants.toString().toLowerCase().replace("\"", " ").trim();
    }

    /**
     * DashboardResponseMapper kind 0 pairs results with these names by position, so keep this
     * order matched to the result order.
     */
    public enum ApiConstants {
        userProfileDetailsGet,
        userPlanDetailsGet
    }
}

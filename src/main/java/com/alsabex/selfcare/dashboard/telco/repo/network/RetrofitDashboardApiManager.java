/*
 * Holds lazy Koin handles for the profile and plan services and names the two dashboard calls.
 * toApiKey lowercases a constant's name and does not read its first argument.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network;

import app.mapper.ServicePair;
import app.mapper.SingleRequestHelper;

public class RetrofitDashboardApiManager {

    public static final int defaultCode = 0;

    public kotlin.Lazy<SingleRequestHelper> profileApi;

    public kotlin.Lazy<ServicePair> planApi;

    public RetrofitDashboardApiManager(){
        this.profileApi = org.koin.java.KoinJavaComponent.inject(SingleRequestHelper.class);
        this.planApi = org.koin.java.KoinJavaComponent.inject(ServicePair.class);
    }

    public static String toApiKey(RetrofitDashboardApiManager retrofitgene, RetrofitDashboardApiManager.ApiConstants apiConstants) {
        return apiConstants.toString().toLowerCase().replace("\"", " ").trim();
    }

    /**
     * The declaration order matters because the mapper pairs responses with these names by index.
     */
    public enum ApiConstants {
        userProfileDetailsGet,
        userPlanDetailsGet
    }
}

/*
 * Turns the array of responses from a combined request into a map keyed by API name, so later code
 * can fetch each Response by name instead of by position.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Response;

import io.reactivex.functions.Function;

public class DashboardResponseMapper2 implements Function {
    public final RetrofitDashboardApiManagerCirclesZero circlesZeroApiManager;

    public DashboardResponseMapper2(RetrofitDashboardApiManagerCirclesZero circlesZeroApiManager) {
        this.circlesZeroApiManager = circlesZeroApiManager;
    }

    @Override
    public Object apply(Object o) throws Exception {
        Object[] arrayOfObject = (Object[])o;
        HashMap<String, Response> responseHashMap = new HashMap<>();
        RetrofitDashboardApiManagerCirclesZero retrofitApiManager = circlesZeroApiManager;
        Objects.requireNonNull(retrofitApiManager);
        // Keys are the lower-cased ApiConstants names, matched to the responses by position
        String[] apiKeyArray = Arrays.toString(RetrofitDashboardApiManagerCirclesZero.ApiConstants.values()).toLowerCase().replaceAll("^.|.$", "").split(", ");
        // Response i pairs with constant i, so the array must follow ApiConstants declaration
        // order and be no longer than that list, or indexing throws; constants A, B give "[a, b]",
        // then keys "a" and "b".
        for (int i = 0; i <= arrayOfObject.length - 1; i++) {
            responseHashMap.put(apiKeyArray[i], (Response) arrayOfObject[i]);
        }
        return responseHashMap;
    }
}

/*
 * Adapts one receiver object to three callback interfaces, with the receiver's real type depending
 * on which callback is used: a view model for apply, a map for onEvent, and a BoostCard for
 * onDismiss. Each method casts receiver to the type it needs, so an instance works only for the
 * role it was built for, and calling any other method throws ClassCastException. apply merges a
 * pre-hook with a country list into view-model live data. onEvent pushes extras into a profile
 * view, and onDismiss records in shared preferences that the free boost tip was dismissed.
 */
package app.campaigns;

import android.content.Context;
import android.content.SharedPreferences;


import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.event.EventDispatcher;
import app.sphere.model.CountryItem;
import app.sphere.model.SpherePreHook;
import app.tooltip.DismissListener;


import dashboard.boost.BoostCard;




import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;


import views.UserProfileView;

public final class MultiCallbackAdapter implements DismissListener, EventDispatcher.Listener, io.reactivex.functions.BiFunction {
    public final Object receiver;

    public MultiCallbackAdapter(Object receiver) {
        this.receiver = receiver;
    }

    /**
     * Takes a pre-hook and a country list. It posts the address list and any preselected country,
     * then returns the pre-hook unchanged as the combined result.
     */
    @Override
    public Object apply(Object object, Object other) {
        SphereCardOrderViewModelV2 viewModel = (SphereCardOrderViewModelV2) this.receiver;
        SpherePreHook spherePreHook = (SpherePreHook) object;
        Iterable countriesList = (List) other;
        // An empty entry goes in front of the countries.
        viewModel.getAddressesLiveData().postValue(CollectionsKt.plus(
                CollectionsKt.plus(EmptyList.INSTANCE, new CountryItem("", "")), countriesList));
        User user = spherePreHook.getUser();
        // hasCountry is true only for a non-null user with a non-empty country code; otherwise no
        // country is preselected.
        boolean hasCountry = false;
        if (user != null) {
            String country = user.getCountry();
            if (country != null && country.length() > 0) {
                hasCountry = true;
            }
        }
        if (hasCountry) {
            Object match = null;
            // The linear search takes the first item whose code equals the user's country. For
            // example, codes [A, B] with user country B select the second item. With no match
            // nothing is posted, so the selected-country live data keeps its previous value.
            for (Object item : countriesList) {
                if (Intrinsics.areEqual(((CountryItem) item).getCode(), spherePreHook.getUser().getCountry())) {
                    match = item;
                    break;
                }
            }
            CountryItem selected = (CountryItem) match;
            if (selected != null) {
                viewModel.selectedCountryLiveData.postValue(selected);
            }
        }
        return spherePreHook;
    }

    @Override
    public void onEvent(Object object) {
        Map extras = (Map) this.receiver;
        ((UserProfileView) object).setExtras(extras);
    }

    @Override
    public void onDismiss() {
        Context applicationContext = ((BoostCard) this.receiver).context.getApplicationContext();
        new androidx.lifecycle.MutableLiveData<>();
        // apply() saves the edit asynchronously. This method only ever sets free_boost_tip to
        // true.
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("user_guide", Context.MODE_PRIVATE).edit();
        editor.putBoolean("free_boost_tip", true);
        editor.apply();
        AppLog.tag("LocalSharedPreferences").debug("saveString: mPrefName=user_guide, key=free_boost_tip, value=true");
    }
}

package app.campaigns;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.RoomDatabase;

import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import addons.CampaignCache;
import app.event.EventDispatcher;
import app.sphere.model.CountryItem;
import app.sphere.model.SpherePreHook;
import app.tooltip.DismissListener;

import campaigns.CampaignResponse;

import dashboard.boost.BoostCard;

import functions.Combiner;
import functions.Transform;

import inappmessaging.CampaignsController;
import inappmessaging.ValueHolder;

import inject.DeferredValue;
import inject.ResultFuture;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import util.Updatable;

import views.UserProfileView;

/**
 * Each method casts receiver to a different type, so one instance serves only the interface that
 * matches the object it was built with; any other method throws ClassCastException.
 */
public final class MultiCallbackAdapter implements CampaignCache.CacheCheck, DismissListener, Transform, DeferredValue.ResultAssigner, Updatable, EventDispatcher.Listener, Combiner {
    public final Object receiver;

    public MultiCallbackAdapter(Object obj) {
        this.receiver = obj;
    }

    /**
     * Returns true while the response's expiry lies ahead; the cache file is consulted only when
     * expiry is 0. Example: expiry 0 and file written at T give true until T + 86,400,000 ms. With
     * expiry 0 and no file the result is true.
     */
    @Override
    public boolean isCacheStale(Object object) {
        CampaignsController controller = (CampaignsController) this.receiver;
        CampaignResponse response = (CampaignResponse) object;
        long expiry = response.getExpiryMillis();
        long now = controller.clock.now();
        File file = new File(controller.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        if (expiry != 0L) {
            return now < expiry;
        }
        if (!file.exists()) {
            return true;
        }
        // Without an explicit expiry the cache file counts for one day after it was written.
        return now < TimeUnit.DAYS.toMillis(1L) + file.lastModified();
    }

    /**
     * Posts the country list with a blank first entry and preselects the user's country when its
     * code matches; the hook is returned unchanged.
     */
    @Override
    public Object apply(Object object, Object other) {
        SphereCardOrderViewModelV2 viewModel = (SphereCardOrderViewModelV2) this.receiver;
        SpherePreHook spherePreHook = (SpherePreHook) object;
        Iterable countriesList = (List) other;
        // An empty entry goes in front of the countries.
        viewModel.addressesLiveData.postValue(CollectionsKt.plus(
                CollectionsKt.plus(EmptyList.INSTANCE, new CountryItem("", "")), countriesList));
        User user = spherePreHook.getUser();
        boolean hasCountry = false;
        if (user != null) {
            String country = user.getCountry();
            if (country != null && country.length() > 0) {
                hasCountry = true;
            }
        }
        // The search runs over countriesList, not the padded list, so the blank entry never
        // matches; with no match the selection is left as it was.
        if (hasCountry) {
            Object match = null;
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
    public void assignFromSupplier(ResultFuture resultFuture) {
        ValueHolder holder = (ValueHolder) this.receiver;
        holder.value = resultFuture.get();
    }

    /**
     * Marks the free boost tip as seen in the "user_guide" preferences; apply() writes in the
     * background, so a read straight after may come before the disk write.
     */
    @Override
    public void onDismiss() {
        Context applicationContext = ((BoostCard) this.receiver).context.getApplicationContext();
        new androidx.lifecycle.MutableLiveData<>();
        SharedPreferences.Editor editor = applicationContext.getSharedPreferences("user_guide", 0).edit();
        editor.putBoolean("free_boost_tip", true);
        editor.apply();
        AppLog.tag("LocalSharedPreferences").debug("saveString: mPrefName=user_guide, key=free_boost_tip, value=true");
    }

    /**
     * Always returns null; the only effect is the call on the database.
     */
    @Override
    public Object apply(Object object) {
        RoomDatabase database = (RoomDatabase) this.receiver;
        database.i();
        return null;
    }
}

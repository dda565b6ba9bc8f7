/*
 * Applies one of three RxJava mapping functions chosen by caseIndex. Case 0 writes the help
 * section list to the private cache file that HelpFileLoader reads, then passes the list on
 * unchanged. Case 1 expands a profile response into a merged stream of profile list items. Case 2
 * recovers from a profile load error with a minimal list of settings, optional tutorial and logout
 * items. Any other index throws IllegalStateException.
 */
package app.ui.listeners2;

import android.text.TextUtils;

import com.alsabex.selfcare.help.HelpViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.response.handlers.ProfileService;

import app.response.handlers.ResultHandler;

import app.response.handlers.ValueMapper;

import app.response.handlers.ValuePredicate;

import app.flags.ResponseMapper;

import app.help.HelpService;

import app.mapper.DataMapper;

import app.mapper.JsonFileMapper;

import app.mapper.OtpMapper;

import app.mapper.ValidityResultMapper;

import app.data.db.CirclesFlagPredicates;

import app.article.ui.ComponentFilter;

import app.article.ui.CursorFilter;

import app.article.ui.CursorLongMapper;

import app.common.ProfileViewModel;

import app.util2.DashboardUtils;

import app.lock.AppLock;




import profile.items.ProfileItem;

import profile.items.SettingsItem;

import profile2.ProfileResponse;

public final class ResultMapper implements io.reactivex.functions.Function {
    /**
     * Fixed at construction; only 0, 1 and 2 are handled by apply.
     */
    public final int caseIndex;
    public final Object target;


    @Override
    public final Object apply(Object obj) {
        switch (caseIndex) {
            case 0:

                HelpViewModel helpViewModel = (HelpViewModel) target;
                List list = (List) obj;
                HelpService helpService = helpViewModel.apiService;
                Objects.requireNonNull(helpService);
                AppLock appLock = helpService.appLock;
                // The list is serialized as a whole, so every element must be serializable; a
                // failed write surfaces as an IOException, which is logged.
                Serializable ser = (Serializable) list;
                Objects.requireNonNull(appLock);
                appLock.getLock().readLock().lock();
                try {
                    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file content
                    // rather than appending.
                    FileOutputStream outStream = appLock.getApplication().openFileOutput("help.ser", 0);
                    try {
                        ObjectOutputStream objectOutput = new ObjectOutputStream(outStream);
                        objectOutput.writeObject(ser);
                        objectOutput.close();
                    } finally {
                        outStream.close();
                    }
                } catch (IOException e) {
                    timber.log.Timber.e(e);
                } finally {
                    appLock.getLock().readLock().unlock();
                }
                // Returns the input even after a failed write, so an I/O failure does not stop the
                // list reaching downstream.
                return list;
            case 1:

                ProfileService profileService = (ProfileService) target;
                ProfileResponse profileRes = (ProfileResponse) obj;
                // Each section is its own single-item Observable. It either passes its filter and
                // is mapped to an item, or completes empty, so only matching sections contribute.
                ArrayList streams = new ArrayList();

                io.reactivex.Observable profObs = io.reactivex.Observable.just(profileRes)
                        .filter(ValueMapper.INSTANCE_0)
                        .map(OtpMapper.CASE_1);
                streams.add(profObs);

                io.reactivex.Observable profLinesObs = io.reactivex.Observable.just(profileRes)
                        .filter(ValuePredicate.INSTANCE)
                        .map(JsonFileMapper.CASE_2);
                streams.add(profLinesObs);

                io.reactivex.Observable promoObs = io.reactivex.Observable.just(profileRes)
                        .filter(CirclesFlagPredicates.FOURTH_FLAG)
                        .map(DataMapper.CASE_5);
                streams.add(promoObs);

                io.reactivex.Observable loyaltyObs = io.reactivex.Observable.just(profileRes)
                        .filter(CursorLongMapper.LABEL_CHECK)
                        .map(ValidityResultMapper.CASE_3);
                streams.add(loyaltyObs);

                io.reactivex.Observable shippingObs = io.reactivex.Observable.just(profileRes)
                        .filter(CursorFilter.DETAIL_CHECK)
                        .map(new ResultHandler(profileService, 0));
                streams.add(shippingObs);

                io.reactivex.Observable referralObs = io.reactivex.Observable.just(profileRes)
                        .filter(ComponentFilter.PRODUCT_CHECK)
                        .map(ResponseMapper.CONTENT_CARD);
                streams.add(referralObs);

                // The promo code entry depends on the user's access, the market and the plan code
                boolean showPromoCode = profileService.userPreferences.hasPromoCodeAccess() || kotlin.jvm.internal.Intrinsics.areEqual("tw", "id");
                if (!showPromoCode && kotlin.jvm.internal.Intrinsics.areEqual("tw", "au")) {
                    if (profileService.userPreferences.isPromoEligible()) {
                        showPromoCode = true;
                    } else {
                        String planCode = profileService.userPreferences.getPlanCode();
                        // TextUtils.isEmpty guards against a null or empty plan code before the
                        // case-insensitive comparison.
                        showPromoCode = !TextUtils.isEmpty(planCode) && planCode.equalsIgnoreCase("Circles100");
                    }
                }
                if (showPromoCode) {
                    io.reactivex.Observable promoItemObs = io.reactivex.Observable.just(new SettingsItem(com.alsabex.selfcare.tw.R.string.settings_promocode_title,
                            1017));
                    streams.add(promoItemObs);
                }

                // Settings and logout items are always added; the tutorial entry sits between them
                // only when its feature flag is on.
                io.reactivex.Observable settingsObs = io.reactivex.Observable.just(profileService.getProfileSettingsItem());
                streams.add(settingsObs);

                if (profileService.featureFlags.isAppTutorialEnabled()) {
                    io.reactivex.Observable tutorialObs = io.reactivex.Observable.just(profileService.getAppTutorialSettingsItem());
                    streams.add(tutorialObs);
                }

                io.reactivex.Observable logoutObs = io.reactivex.Observable.just(profileService.getProfileLogoutItem());
                streams.add(logoutObs);

                // mergeDelayError subscribes to every source and holds back any error until the
                // rest finish. With these synchronous sources, items come out in the order they
                // were added.
                return io.reactivex.Observable.mergeDelayError(streams);
            case 2:

                ProfileViewModel profileViewModel = (ProfileViewModel) target;
                Throwable err = (Throwable) obj;
                // The error is logged and swallowed, so the screen still gets a Loaded state
                // instead of failing.
                timber.log.Timber.e(err);
                // Example: with the tutorial enabled the list becomes settings, tutorial, logout;
                // otherwise it is settings, logout. This check reads subscriptionChecker, not the
                // featureFlags used in case 1.
                List items = DashboardUtils.mutableListOf(new ProfileItem[]{profileViewModel.profileService.getProfileSettingsItem(), profileViewModel.profileService.getProfileLogoutItem()});
                if (profileViewModel.subscriptionChecker.isAppTutorialEnabled()) {
                    items.add(1, profileViewModel.profileService.getAppTutorialSettingsItem());
                }

                return new ProfileViewModel.ProfileState.Loaded(items);
            default:
                throw new IllegalStateException();
        }
    }

    public ResultMapper(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}

/*
 * Routes a view click to one of eleven screen actions, chosen by the kind fixed at construction:
 * kinds 0 to 9 each have a case, and every other value runs the settings branch. Each branch casts
 * source and payload to the pair of types it expects and fails fast if either is null. It then
 * hands the click to that screen's listener, view model, factory or dialog. Several branches emit
 * into a view model subject or LiveData rather than changing views directly. Only the add-on
 * branch subscribes to a Single, tying the request to the view model's disposables.
 */
package app.ui.listeners2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.actions.ActionTracker;
import app.callbacks3.ApiErrorConsumer;
import app.shop.PurchaseViewModel;
import app.callbacks3.PurchaseResultConsumer;
import app.common.ProfileViewModel;
import app.dashboard6.TextSectionDelegate;
import app.map.FragmentFactory;
import app.plans.PlanAddonDialog;
import app.profile.ProfileMenuAdapter;
import app.referrals.ui.ReferralsAdapter;
import app.settings.SettingsAdapter;
import banners.FullScreenBannerDialog;
import app.widget.CarouselWidgetData;
import app.discover.carousel.CarouselTileAdapter;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.settings.PlanSettingAddon;
import com.alsabex.commonui.views.LoadingTextView;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.help.ChatHelpFragment;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.views.EventSeatOfferView;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.registration.CountryItemAdapter;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.google.android.material.radiobutton.MaterialRadioButton;

import apimodels.CountryModel;
import data.referral.ReferralSummary;
import help.center.Department;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.Objects;

import da.ParentalControlItem;
import profile.items.ProfileInfoItem;
import profile2.ProfileResponse;
import evnoro.ProgressTileAdapter;
import io.reactivex.Single;
import app.eventbooking.SeatOfferData;
import app.instrumentation.Instrumentation;

/**
 * Shared click listener; {@code kind} selects which screen action runs.
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; the constructor does not range-check it, so an unknown value
     * runs the settings branch and fails its casts unless source and payload fit.
     */
    public final int kind;
    /**
     * The object the action belongs to, such as a fragment, adapter, view or dialog; in kind 0 it
     * is a Department and in kind 1 a carousel item instead.
     */
    public final Object source;
    /**
     * The second object the branch needs, such as the clicked item, a dialog to close or a view to
     * update.
     */
    public final Object payload;

    public ClickActionListener(Object source, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Department department = (Department) this.source;
                ChatHelpFragment chatHelpFragment = (ChatHelpFragment) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(department, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpFragment, "this$0");
                // Records the click as a user action before navigating; the identifier strings are
                // passed through as given.
                Instrumentation.track("03b4580c-8179-4bb8-a3d9-668086a7f1a7", ViewIdentifierType.uuid, null, UserAction.click, kotlin.collections.CollectionsKt.listOf("5763069c-09ed-418b-8b2d-e0b38cb772d0"));
                Bundle bundle = new Bundle();
                // The new screen receives only the department name, under the key department.
                bundle.putString("department", department.getName());
                FragmentFactory fragmentFactory = chatHelpFragment.getCallbacks();
                // Without the factory callbacks the click throws an uninitialized-property
                // exception naming mContainer rather than being ignored.
                if (fragmentFactory != null) {
                    fragmentFactory.createFragment(2001, false, bundle);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                    throw null;
                }
            case 1:
                CarouselWidgetData carouselWidgetData = (CarouselWidgetData) this.source;
                CarouselTileAdapter carouselTileAdapter = (CarouselTileAdapter) this.payload;
                int i2 = CarouselTileAdapter.VIEW_TYPE_2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carouselWidgetData, "$carouselWidgetData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carouselTileAdapter, "this$0");
                // Only the types movie and event are handled; a movie passes id, title and
                // description, an event only its id. Any other type, including null, makes the
                // click do nothing.
                String type = carouselWidgetData.getType();
                if (kotlin.jvm.internal.Intrinsics.areEqual(type, "movie")) {
                    carouselTileAdapter.listener.onMovieClick(carouselWidgetData.getId(), carouselWidgetData.getTitle(), carouselWidgetData.getDescription());
                    return;
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, "event")) {
                    carouselTileAdapter.listener.onEventClick(carouselWidgetData.getId());
                    return;
                } else {
                    return;
                }
            case 2:
                EventSeatOfferView eventSeatOfferView = (EventSeatOfferView) this.source;
                SeatOfferData.OfferedSet setOffered = (SeatOfferData.OfferedSet) this.payload;
                int i3 = EventSeatOfferView.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventSeatOfferView, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setOffered, "$setOffered");
                // Reset every seat row before highlighting the clicked one
                for (View next : eventSeatOfferView.seatViews) {
                    ((MaterialRadioButton) next.findViewById(R.id.radioButton)).setChecked(false);
                    ((TextView) next.findViewById(R.id.seatNumberSet)).setTextColor(androidx.core.content.ContextCompat.getColor(eventSeatOfferView.getContext(), R.color.black));
                    ((LinearLayout) next.findViewById(R.id.parentContainerView)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(eventSeatOfferView.getContext(), R.color.white));
                }
                // The clicked view is the seat row itself, so its radio button, number and
                // container get the selected colours only after every row was reset. Doing this
                // before the loop would undo the highlight.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                ((MaterialRadioButton) view.findViewById(R.id.radioButton)).setChecked(true);
                ((TextView) view.findViewById(R.id.seatNumberSet)).setTextColor(androidx.core.content.ContextCompat.getColor(eventSeatOfferView.getContext(), R.color.white));
                ((LinearLayout) view.findViewById(R.id.parentContainerView)).setBackgroundColor(androidx.core.content.ContextCompat.getColor(eventSeatOfferView.getContext(), R.color.purple));
                // The selected set is stored before the listener is called, and the listener
                // receives no arguments. A missing listener leaves the selection stored without
                // notifying anyone.
                eventSeatOfferView.selectedSet = setOffered;
                EventSeatOfferView.Listener seatListener = eventSeatOfferView.listener;
                if (seatListener != null) {
                    seatListener.onSeatSelected();
                    return;
                }
                return;
            case 3:
                CountryItemAdapter countryItemAdapter = (CountryItemAdapter) this.source;
                CountryItemAdapter.CountryViewHolder countryViewHolder = (CountryItemAdapter.CountryViewHolder) this.payload;
                int i4 = CountryItemAdapter.CONTENT_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryItemAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryViewHolder, "this$1");
                kotlin.jvm.functions.Function2<CountryModel, Integer, kotlin.Unit> onCountryClick = countryItemAdapter.onCountryClick;
                // With no click callback registered, the click is ignored. A row bound without a
                // country throws an uninitialized-property exception naming countryModel.
                if (onCountryClick != null) {
                    CountryModel countryModel = countryViewHolder.country;
                    if (countryModel != null) {
                        // The position is read from the holder at click time rather than captured
                        // when the row was bound.
                        onCountryClick.invoke(countryModel, Integer.valueOf(countryViewHolder.getAdapterPosition()));
                        return;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countryModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 4:
                ProfileMenuAdapter profileMenuAdapter = (ProfileMenuAdapter) this.source;
                ProfileInfoItem profileInfoItem = (ProfileInfoItem) this.payload;
                int i5 = ProfileMenuAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileMenuAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileInfoItem, "$profileItem");
                ProfileViewModel profileViewModel = profileMenuAdapter.controller;
                ProfileResponse.PersonalData personalData = profileInfoItem.getPersonalDetails().getPersonalData();
                ProfileResponse.ESim esim;
                // The eSIM redirect link is reached through two nullable levels. If the personal
                // data, its eSIM or the link is missing, redirectLink is null and nothing is
                // emitted.
                String redirectLink = (personalData == null || (esim = personalData.getEsim()) == null) ? null : esim.getRedirectLink();
                Objects.requireNonNull(profileViewModel);
                if (redirectLink != null) {
                    // Navigation is requested by emitting a state on the view model's action
                    // subject, with the link and a null second argument.
                    profileViewModel.actionSubject.onNext(new ProfileViewModel.ProfileState.Navigation(redirectLink, null));
                    return;
                }
                return;
            case 5:
                FullScreenBannerDialog bannerDialog = (FullScreenBannerDialog) this.source;
                Dialog dialog = (Dialog) this.payload;
                int i6 = FullScreenBannerDialog.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bannerDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$_dialog");
                ActionTracker actionTracker = bannerDialog.actionTracker;
                // Tracking only happens when an action tracker is set, and a missing banner sends
                // a null action. The dialog is dismissed in every case, tracked or not.
                if (actionTracker != null) {
                    Action.FullScreenBanner fullScreenBanner = bannerDialog.banner;
                    actionTracker.track(fullScreenBanner != null ? fullScreenBanner.getAction() : null, null);
                }
                dialog.dismiss();
                return;
            case 6:
                PlanAddonDialog planAddonDialog = (PlanAddonDialog) this.source;
                LoadingTextView loadingTextView = (LoadingTextView) this.payload;
                int i7 = PlanAddonDialog.INIT_MARKER;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planAddonDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingTextView, "$this_apply");
                PlanSettingAddon.PopupButton popupButton = planAddonDialog.addon.getButton();
                if (popupButton != null) {
                    // The popup button is reported for analytics before the update starts, only
                    // when the add-on has one.
                    ClevertapUtils.INSTANCE.trackInstrumentable(popupButton);
                }
                PurchaseViewModel apiViewModel = planAddonDialog.viewModel;
                Objects.requireNonNull(planAddonDialog.addon);
                PlanSettingAddon planSettingAddon = planAddonDialog.addon;
                String settingType = planSettingAddon.getSettingType();
                // A missing setting type, value or id is sent as an empty string. str is first the
                // shared empty default and is then replaced by the id when there is one.
                String str = "";
                if (settingType == null) {
                    settingType = str;
                }
                String settingValue = planSettingAddon.getSettingValue();
                if (settingValue == null) {
                    settingValue = str;
                }
                String settingId = planSettingAddon.getSettingId();
                if (settingId != null) {
                    str = settingId;
                }
                PlanSettingAddon.UpdateStatus updateStatus = planSettingAddon.getUpdateStatus();
                Bundle arguments = planAddonDialog.args;
                Objects.requireNonNull(apiViewModel);
                io.reactivex.disposables.CompositeDisposable disposables = apiViewModel.disposables;
                // The request takes type, value and id in that order. On success
                // PurchaseResultConsumer receives the update status, the view model and the
                // dialog's arguments. ApiErrorConsumer, built with the same view model and status
                // and kind 0, receives the failure.
                Single single = apiViewModel.repository.updateAddon(settingType, settingValue, str);
                PurchaseResultConsumer purchaseResultConsumer = new PurchaseResultConsumer(updateStatus, apiViewModel, arguments);
                ApiErrorConsumer errorConsumer = new ApiErrorConsumer(apiViewModel, updateStatus, 0);
                Objects.requireNonNull(single);
                ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(purchaseResultConsumer, errorConsumer);
                // Subscribing starts the request. Adding the observer to the view model's
                // CompositeDisposable lets it be disposed together with the view model's other
                // subscriptions when those are cleared.
                single.subscribe(consumerSingleObserver);
                disposables.add(consumerSingleObserver);
                // While the request runs the dialog cannot be cancelled and the button shows its
                // loading state; neither change is undone in this branch.
                planAddonDialog.setCancelable(false);
                Context context = loadingTextView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                loadingTextView.setLoading(context, true);
                return;
            case 7:
                TextSectionDelegate textSectionDelegate = (TextSectionDelegate) this.source;
                Action action = (Action) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textSectionDelegate, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                // Kinds 7 and 8 do the same step for two owners: the action is forwarded unchanged
                // to the owner's listener.
                textSectionDelegate.listener.sendAction(action);
                return;
            case 8:
                ProgressTileAdapter progressTileAdapter = (ProgressTileAdapter) this.source;
                Action action2 = (Action) this.payload;
                int i8 = ProgressTileAdapter.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressTileAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action2, "$action");
                progressTileAdapter.listener.sendAction(action2);
                return;
            case 9:
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) this.source;
                ReferralSummary.ReferralCodeSummary referralCodeSummary = (ReferralSummary.ReferralCodeSummary) this.payload;
                int i9 = ReferralsAdapter.viewType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralCodeSummary, "$referralCodeSummary");
                ReferralsViewModel referralsViewModel = referralsAdapter.viewModel;
                // The referral code is checked for null before it is stored, so a summary without
                // a code throws here instead of storing null.
                String referralCode = referralCodeSummary.getReferralCode();
                Objects.requireNonNull(referralsViewModel);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referralCode, "referralCode");
                // The code is stored with setValue, which must run on the main thread, as a click
                // handler does. It is stored before navigate is called.
                referralsViewModel.messageState.setValue(referralCode);
                referralsViewModel.navigator.navigate();
                return;
            default:
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.source;
                ParentalControlItem parentalControlItem = (ParentalControlItem) this.payload;
                int i10 = SettingsAdapter.VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parentalControlItem, "$parentalControlSettings");
                SettingsViewModel settingsViewModel = settingsAdapter.viewModel;
                Objects.requireNonNull(settingsViewModel);
                // The parental control item travels inside a ShowDetail event on the view model's
                // subject; the adapter itself opens nothing.
                settingsViewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ShowDetail(parentalControlItem));
                return;
        }
    }
}

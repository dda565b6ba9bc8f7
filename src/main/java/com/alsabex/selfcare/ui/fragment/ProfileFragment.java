/*
 * Runs the user-profile screen: it loads profile data and insurance policies into a
 * ProfileCardContainer shown in a pull-to-refresh list. onStart registers profileDataListener and
 * dashboardListener with the repository's controllers and requests both data sets; onStop
 * unregisters them and clears the pending subscriptions. A successful profile load is passed on
 * after the refresh timer's remaining delay to onProfileDataReceived, which updates the banner,
 * shows content and then posts a ProfileUpdateRunnable; a failed load shows an error and adds only
 * the settings and logout cards. The host activity must implement ProfileFragmentFactory and
 * PortNumberItem.FragmentLauncher, because onAttach casts it and onViewCreated passes both to the
 * card container.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.noncircles.ui.insurance.card.InsuranceDetailsCardView;
import com.alsabex.selfcare.noncircles.ui.insurance.converter.InsuranceDataModelConverter;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.profile.PortNumberItem;
import com.alsabex.selfcare.ui.profile.ProfileCardContainer;
import com.alsabex.selfcare.util.webview.WebViewActivity;

import java.util.ArrayList;

import app.insurance.adapter.InsuranceCardAdapter;
import app.callbacks5.FragmentCallbacks;
import app.callbacks5.ProfileUpdateRunnable;
import cards.CardViewHolder;
import profile.BaseProfileItem;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DashboardView;
import app.dispatch.CallbackDispatcher;
import app.insurance.model.InsuranceItem;
import app.image.ImageLoader;
import insurance3.InsuranceDetails;
import app.map.FragmentFactory;
import util.NetworkUtils;
import app.insurance.data.UserPreferences;
import results.ResultConverter;
import settings.LogoutCard;
import app.profile.ProfileSettingsCard;
import app.instrumentation.Instrumentation;

public class ProfileFragment extends ProfileFragmentKt implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = ProfileFragment.class.getSimpleName();

    public ProfileCardContainer cardContainer;
    /**
     * Holds the profile request and every insurance subscription. onStop clears it, which disposes
     * the entries and leaves it usable for the next onStart; onDestroy disposes it for good.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Stays null when the attached context does not implement FragmentFactory.
     */
    public FragmentFactory activityListener;

    public PortNumberItem.FragmentLauncher profileHost;
    public ProfileFragmentFactory fragmentHost;

    public ProfileRefreshCallback refreshCallback = new CallbackDispatcher(this, 1);

    public ProfileCardContainer.CardActionListener cardClickListener =
            new ProfileCardContainer.CardActionListener() {
                @Override
                public void openUrl(String redirectionUrl) {
                    // The web view reads the page address from the "x-url" extra.
                    startActivity(new Intent(getContext(), WebViewActivity.class)
                            .putExtra("x-url", redirectionUrl));
                }

                @Override
                public void selectMenu(int id, boolean addToBackStack) {
                    // Opens the menu target with no profile model and no bundle.
                    fragmentHost.createFragment(id, null, addToBackStack, null);
                }
            };

    public CardViewHolder.RetryListener cardListener = new FragmentCallbacks(this);

    public DashboardCallbacks profileDataListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onProfileLoaded(ResultConverter result, ProfileDataModel model) {
            if (result.success) {
                // Once set, later refreshProfile calls pass true to showLoading.
                dataReceived = true;
                // refreshTimer is started in refreshProfile, so this is whatever delay the timer
                // has left from that request.
                long mRefreshTimeout = refreshTimer.getRemainingDelay();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onProfileDataReceived(model);
                    }
                }, mRefreshTimeout);

            } else {
                // Failure path: cardListener is the retry target for the error view, and the
                // settings and logout cards are still added at their fixed orderings so the list
                // is not left empty.
                baseLayout.showError(cardListener, true, result);

                cardContainer.addCard(ProfileCardContainer.CardIds.SETTINGS.getOrdering(),
 new ProfileSettingsCard(cardContainer.context,
                                cardContainer.xfmListener), true);
                cardContainer.addCard(ProfileCardContainer.CardIds.LOGOUT.getOrdering(),
 new LogoutCard(cardContainer.context,
                                cardContainer.xfmListener), true);


                setRefreshing(false);
                // Stays 0 when the result has no error object, the same code onProfileDataReceived
                // passes when the device is offline.
                int errorCode = 0;
                if (null != result.error) {
                    errorCode = result.error.getHttpCode();
                }
                showNoConnectionBanner(baseLayout.swipeRefreshLayout, errorCode);
                showErrorDialog(result.code, result.error);
            }
        }
    };

    /**
     * Runs on the fragment's handler after the timer delay; the card update itself comes 200 ms
     * later, after the content view is shown.
     */
    private void onProfileDataReceived(ProfileDataModel model) {
        timber.log.Timber.tag(TAG).d("onProfileDataReceived profileDataModel " + model);

        if (NetworkUtils.isConnected(getAppContext())) {
            hideNoConnectionBanner(baseLayout.swipeRefreshLayout, true);
        } else {
            showNoConnectionBanner(baseLayout.swipeRefreshLayout, 0);
        }

        // Stores the profile's port-in flag in preferences under "port_in", apart from the UI
        // update.
        new UserPreferences(AmApplication.getInstance())
                .putBoolean("port_in", model.userProfileModel.isShowPortIn());

        setRefreshing(false);

        baseLayout.showContent();

        handler.postDelayed(new ProfileUpdateRunnable(this, model), 200);
    }

    public DashboardView dashboardListener = new DashboardView.DashboardViewAdapter() {
        @Override
        public void showEmptyState() {
            // cardContainer is null until onViewCreated, so an early empty-state callback is
            // ignored.
            if (null != cardContainer) {
                cardContainer.refresh();
            }
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The framework's onAttach(Context) also calls onAttach(Activity) when an activity hosts
        // the fragment, so the casts in that method run during the super call above.
        if (context instanceof FragmentFactory) {
            activityListener = (FragmentFactory) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // baseLayout is built here, before onViewCreated and onStart, which both read it.
        baseLayout = new CardViewHolder(
                inflater.inflate(R.layout.fragment_base_layout, container, false), ImageLoader.with(this));
        baseLayout.swipeRefreshLayout.setOnRefreshListener(this);
        baseLayout.inflateContent(inflater);
        baseLayout.showContent();

        return baseLayout.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only when something was ever added and the container is still live.
        if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe passes true so the refresh indicator keeps spinning until a result arrives.
        refreshProfile(true);
        loadInsuranceData();
    }

    /**
     * Fetches the policies on the io scheduler and handles the result on the main thread, where
     * the card views can be touched.
     */
    public final void loadInsuranceData() {
        accountDependency.getValue().insuranceService.getPolicies().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.SingleObserver<InsuranceDetails>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                // Registered so that onStop can cancel a request still in flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(InsuranceDetails model) {
                timber.log.Timber.tag(TAG).d("RequestInsuranceData onSuccess. InsurancePoliciesAndPartnersModel : " + String.valueOf(model != null ? model.toString() : "null"));
                ProfileCardContainer container = cardContainer;
                InsuranceDetails.InsuranceData data = model.getDetails();
                // Stored on the container first so that addCards can build the insurance card from
                // it.
                container.insurance = data;
                BaseProfileItem card = container.getCard(ProfileCardContainer.CardIds.INSURANCE);
                // No insurance card yet: rebuild the container's cards. An existing
                // InsuranceDetailsCardView is updated in place; a card of any other type is left
                // as is.
                if (card == null) {
                    container.addCards();
                } else if (card instanceof InsuranceDetailsCardView) {
                    InsuranceDetailsCardView view = (InsuranceDetailsCardView) card;
                    view.insuranceData = data;
                    InsuranceCardAdapter adapter = view.adapter;
                    // The adapter is null until the card has been bound; the new data is already
                    // kept on the view for that bind.
                    if (adapter != null) {
                        ArrayList<InsuranceItem> items = new InsuranceDataModelConverter().convert(data);
                        adapter.items.clear();
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is only logged; the cards keep whatever insurance data they had.
                timber.log.Timber.tag(TAG).d("RequestInsuranceData failed. Error : " + String.valueOf(e != null ? e.getLocalizedMessage() : "null"));
            }
        });
    }


    /**
     * refreshUi is false from onStart and true from a swipe. The profile result comes back through
     * profileDataListener, not through the returned disposable, which is kept only so that it can
     * be cancelled.
     */
    public final void refreshProfile(boolean refreshUi) {
        baseLayout.showLoading(dataReceived);
        resetViews();
        baseLayout.swipeRefreshLayout.setRefreshing(refreshUi);
        refreshTimer.start();
        disposables.add(getRepository().getUserProfileService().getProfileScreenData());
    }

    public final void setRefreshing(boolean refreshing) {
        baseLayout.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's handler is passed along with the listener when it is registered with the
        // profile controller.
        Handler handler = this.handler;
        getRepository().getControllers().getProfileController().addProfileListener(profileDataListener, handler);
        getRepository().getControllers().getDashboardController().addDashboardListener(dashboardListener);
        // Runs on every start, so returning to the screen always reloads both data sets.
        refreshProfile(false);
        loadInsuranceData();
    }

    @Override
    public void onStop() {
        super.onStop();
        getRepository().getControllers().getProfileController().removeProfileListener(profileDataListener);
        getRepository().getControllers().getDashboardController().removeDashboardListener(dashboardListener);
        disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // fragmentHost and profileHost must already be set by onAttach(Activity), or the container
        // gets nulls.
        cardContainer = new ProfileCardContainer(getAppContext(),
                profileDependency.getValue(), null, fragmentHost, profileHost, refreshCallback,
                cardClickListener);
        cardContainer.attachToList(baseLayout.listView);
        baseLayout.listView.setAdapter(new ProfileAdapter(getAppContext()));

        // Reports a view-loaded event under a fixed identifier.
        Instrumentation.track(
                "b96b7b11-e340-432f-a009-3b7c2431746a",
                ViewIdentifierType.uuid,
                null,
                UserAction.viewLoaded,
                null);
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return getAppContext().getString(R.string.screen_user_profile);
    }

    /**
     * Empty marker type; its only use here is as the type of refreshCallback, which is handed to
     * the card container.
     */
    public interface ProfileRefreshCallback {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host activity does not implement both interfaces.
        fragmentHost = (ProfileFragmentFactory) activity;
        profileHost = (PortNumberItem.FragmentLauncher) activity;
    }

    public interface ProfileFragmentFactory {
        /**
         * id picks the screen to open; cardClickListener calls it with a null model and a null
         * bundle.
         */
        public BaseFragment createFragment(int id, UserProfileModel userProfileModel, boolean flag, Bundle bundle);

        /** {@link #createFragment} under the name the profile cards call it by. */
        default BaseFragment navigateTo(int id, UserProfileModel userProfileModel, boolean flag, Bundle bundle) {
            return createFragment(id, userProfileModel, flag, bundle);
        }
    }

    @Override
    public String getInitialMessage() {
        return "Profile";
    }

    /**
     * Adds nothing to CardAdapter; the list rows come from cardContainer through attachToList.
     */
    public class ProfileAdapter extends cards.CardAdapter {

        public ProfileAdapter(Context context) {
            super(context);
        }

    }
}

/*
 * Shows the rates for one country, whose ISO code and name come from the "country_iso" and
 * "country_name" arguments. onStart registers ratesListener with the dashboard listeners on this
 * fragment's handler and calls loadRates. loadRates shows the loading state and adds the
 * AccountApi fetchVoucher subscription for the ISO code to disposables. ratesListener then
 * switches the card layout between content and error. The hasData flag decides whether a failure
 * is shown as a full error or as a banner and dialog over existing data. onStop unregisters the
 * listener and clears pending subscriptions, so each start begins a fresh load.
 */
package com.alsabex.selfcare.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.ReferralEvents;
import app.api3.AccountApi;
import app.callbacks5.RatesUpdateRunnable;
import app.dashboard.callback2.DashboardCallbacks;
import app.image.ImageLoader;
import logging.AppLog;
import app.rates.RateContainerSection;
import io.reactivex.disposables.CompositeDisposable;
import cards.CardViewHolder;
import refresh.BaseListAdapter;
import refresh.BaseRefreshFragment;
import results.ResultConverter;
import app.dashboard5.ViewUtils;
import emptystate.EmptyStateView;

import com.alsabex.api.model.account.RateContainerModel;
import com.alsabex.selfcare.data.model.RatesModel;
import com.alsabex.selfcare.tw.R;

import java.util.ArrayList;
import java.util.List;

public class CountryRatesFragment extends BaseRefreshFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = CountryRatesFragment.class.getSimpleName();
    public String countryIso;
    public String countryName;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reassigned for every row built by RateCategoryAdapter, so it holds the helper of the most
     * recently built row.
     */
    public RateContainerSection categoryHelper;
    /**
     * The error view's retry is a plain load without the pull-to-refresh spinner.
     */
    public CardViewHolder.RetryListener retryListener = new CardViewHolder.RetryListener() {
        @Override
        public void onRetry() {
            CountryRatesFragment.this.loadRates(false);
        }
    };
    public DashboardCallbacks ratesListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onRatesLoaded(ResultConverter resultConverter, RatesModel ratesModel) {
            // Success sets hasData, so any later failure is treated as a failure on top of
            // existing content.
            if (resultConverter.success) {
                CountryRatesFragment.this.hasData = true;
                AppLog.tag(TAG).debug("onRatesDataReceived ratesModel " + ratesModel);
                CountryRatesFragment.this.hideNoConnectionBanner(CountryRatesFragment.this.baseLayout.swipeRefreshLayout, true);
                CountryRatesFragment.this.showRefreshing(false);
                CountryRatesFragment.this.baseLayout.showContent();
                // RatesUpdateRunnable gets the fragment and the loaded model 200 ms after the
                // content view has been made visible.
                CountryRatesFragment.this.handler.postDelayed(new RatesUpdateRunnable(CountryRatesFragment.this, ratesModel), 200L);
                return;
            }
            CountryRatesFragment.this.baseLayout.showError(CountryRatesFragment.this.retryListener, CountryRatesFragment.this.hasData, resultConverter);
            CountryRatesFragment.this.showRefreshing(false);
            // The banner and error dialog appear only when earlier data is on screen. A first-load
            // failure is handled by showError alone.
            if (CountryRatesFragment.this.hasData) {
                // Passes the HTTP code from the error, or 0 when the result has no error object.
                CountryRatesFragment.this.showNoConnectionBanner(baseLayout.swipeRefreshLayout, resultConverter.error != null ? resultConverter.error.getHttpCode() : 0);
                CountryRatesFragment.this.showErrorDialog(resultConverter.code, resultConverter.error);
            }
        }
    };

    /**
     * Backs each row with one RateContainerModel from the list given to the constructor, which the
     * superclass also uses for its count.
     */
    public class RateCategoryAdapter extends ArrayAdapter<RateContainerModel> {
        public Context context;
        public List<RateContainerModel> rates;

        public RateCategoryAdapter(Context context, ArrayList<RateContainerModel> rates) {
            super(context, 0, rates);
            this.rates = rates;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            this.context = viewGroup.getContext();
            View row = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rate_category_layout, viewGroup, false);
            TextView titleView = (TextView) row.findViewById(zendesk.chat.R.id.title);
            TextView subtitleView = (TextView) row.findViewById(R.id.subtitle);
            ListView listView = (ListView) row.findViewById(R.id.home_container);
            titleView.setText(this.rates.get(position).title);
            // A null or empty description hides the subtitle. The VISIBLE branch is needed to undo
            // GONE on a view set up for an earlier position.
            if (this.rates.get(position).description == null || this.rates.get(position).description.length() <= 0) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setText(this.rates.get(position).description);
                subtitleView.setVisibility(View.VISIBLE);
            }
            CountryRatesFragment.this.categoryHelper = new RateContainerSection(getContext(), this.rates.get(position));
            CountryRatesFragment.this.categoryHelper.attach(listView);
            listView.setAdapter(new RateListView(this.context));
            // Called after the adapter is set so the nested list is measured with its items in
            // place.
            ViewUtils.fixListViewHeight(listView);
            return row;
        }
    }

    public class RateListView extends BaseListAdapter {
        public RateListView(Context context) {
            super(context);
        }
    }

    public final void showRefreshing(boolean refreshing) {
        baseLayout.swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.countryIso = arguments.getString("country_iso");
            this.countryName = arguments.getString("country_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.baseLayout = new CardViewHolder(layoutInflater.inflate(R.layout.fragment_base_layout, viewGroup, false), ImageLoader.with(this));
        this.baseLayout.swipeRefreshLayout.setOnRefreshListener(this);
        this.baseLayout.inflateContent(layoutInflater);
        this.baseLayout.showLoading();
        // The empty-state view is added only while a live, non-finishing activity exists.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            this.baseLayout.emptyContainer.addView(new EmptyStateView(getActivity(), 0, R.string.empty_rate_message, 0, 0));
        }
        ReferralEvents.INSTANCE.logEvent("roamingIDDCountryRatesViewed", "Country Rates", "Roaming/IDD Country Rates Viewed", this.countryName);
        return this.baseLayout.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is only cleared in onStop, which keeps it usable for the next onStart.
        // dispose here makes it refuse any later additions, and it runs only when subscriptions
        // are still held.
        if (this.disposables != null && this.disposables.size() > 0 && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }

    @Override
    public void onRefresh() {
        loadRates(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDataBaseFacade().getListenerLayer().getDashboardListeners().register(this.ratesListener, this.handler);
        loadRates(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        getDataBaseFacade().getListenerLayer().getDashboardListeners().unregister(this.ratesListener);
        // clear cancels in-flight requests but leaves the container open for the next onStart.
        this.disposables.clear();
    }

    @Override
    public boolean isLegacyToolbarEnabled() {
        return false;
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        return this.countryName;
    }

    /**
     * refreshing is true for pull-to-refresh, which keeps the spinner visible, and false for first loads
     * and retries.
     */
    public final void loadRates(boolean refreshing) {
        // Passes hasData so the layout can tell a first load from a reload over existing content.
        this.baseLayout.showLoading(this.hasData);
        prepareForLoad();
        this.baseLayout.swipeRefreshLayout.setRefreshing(refreshing);
        AccountApi accountApi = getDataBaseFacade().getApiLayer().getAccountApi();
        this.disposables.add(accountApi.fetchVoucher(this.countryIso));
    }

    @Override
    public String getInitialMessage() {
        return "Rates";
    }
}

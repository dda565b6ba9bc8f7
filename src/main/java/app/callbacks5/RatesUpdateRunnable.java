/*
 * Fills the country rates screen from a RatesModel while the fragment's activity is alive. If a
 * category section already exists, it only updates that section. Otherwise it gathers the non-null
 * rate groups, in a fixed order, into a list and sets a new RateCategoryAdapter on the list view,
 * showing the empty state when no group is present.
 */
package app.callbacks5;

import android.app.Activity;

import com.alsabex.api.model.account.RateContainerModel;
import com.alsabex.selfcare.data.model.RatesModel;
import com.alsabex.selfcare.ui.fragment.CountryRatesFragment;

import java.util.ArrayList;

import app.rates.RateContainerSection;

public class RatesUpdateRunnable implements Runnable {
        public final CountryRatesFragment fragment;
        public final RatesModel model;

        public RatesUpdateRunnable(CountryRatesFragment fragment, RatesModel model) {
            this.fragment = fragment;
            this.model = model;
        }

        @Override
        public void run() {
            CountryRatesFragment fragment = this.fragment;
            RatesModel model = this.model;
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                RateContainerSection rateContainerSection = fragment.categoryHelper;
                if (rateContainerSection != null) {
                    rateContainerSection.updateWith(model);
                } else {
                    // The order is roaming, idd021, idd002, then gentwo, and missing groups are
                    // skipped. A model with only idd002 and gentwo therefore gives a two-item list
                    // in that order.
                    ArrayList arrayList = new ArrayList();
                    RateContainerModel rateContainerModel = model.roamingRates;
                    if (rateContainerModel != null) {
                        arrayList.add(rateContainerModel);
                    }
                    RateContainerModel rateContainerModel2 = model.idd021Rates;
                    if (rateContainerModel2 != null) {
                        arrayList.add(rateContainerModel2);
                    }
                    RateContainerModel rateContainerModel3 = model.idd002Rates;
                    if (rateContainerModel3 != null) {
                        arrayList.add(rateContainerModel3);
                    }
                    RateContainerModel rateContainerModel4 = model.gentwoRates;
                    if (rateContainerModel4 != null) {
                        arrayList.add(rateContainerModel4);
                    }
                    RatesModel ratesModel = model;
                    // In this branch categoryHelper is null, so showEmpty always gets true; the
                    // adapter is still set, with an empty list.
                    if (ratesModel.roamingRates == null && ratesModel.idd021Rates == null && ratesModel.idd002Rates == null && ratesModel.gentwoRates == null) {
                        fragment.baseLayout.showEmpty(fragment.categoryHelper == null);
                    }
                    fragment.baseLayout.listView.setAdapter(fragment.new RateCategoryAdapter(activity, arrayList));
                }
            }
        }
    }

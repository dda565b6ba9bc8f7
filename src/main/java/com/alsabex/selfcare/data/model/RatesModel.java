package com.alsabex.selfcare.data.model;

import com.alsabex.api.model.account.RateContainerModel;

/**
 * Call, SMS and data rates of the user's plan: the IDD groups, the gentwo group and roaming.
 * A group is null when the response has none.
 */
public class RatesModel extends BaseDataModel {
    public final int code;
    public final int planId;
    public final String prefix;
    public final String providers;
    public final RateContainerModel gentwoRates;
    public final RateContainerModel idd002Rates;
    public final RateContainerModel idd021Rates;
    public final RateContainerModel roamingRates;

    public RatesModel(int code, int planId, String prefix, String providers, RateContainerModel gentwoRates,
                      RateContainerModel idd002Rates, RateContainerModel idd021Rates, RateContainerModel roamingRates) {
        this.code = code;
        this.planId = planId;
        this.prefix = prefix;
        this.providers = providers;
        this.gentwoRates = gentwoRates;
        this.idd002Rates = idd002Rates;
        this.idd021Rates = idd021Rates;
        this.roamingRates = roamingRates;
    }
}

package com.alsabex.api.model.account;

import java.util.List;

/**
 * A rate card, e.g. a country's data or calls: its title and subtitle, the dialling prefix (0 for
 * none), the headline rate and the individual rates.
 */
public class RateItemModel {

    public final String title;

    public final String subtitle;

    public final int prefix;

    public final RateModel price;

    public final List<RateModel> rateModelList;

    public RateItemModel(String title, String subtitle, int prefix, RateModel price, List<RateModel> rateModelList) {
        this.title = title;
        this.subtitle = subtitle;
        this.prefix = prefix;
        this.price = price;
        this.rateModelList = rateModelList;
    }
}

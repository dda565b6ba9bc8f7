package com.alsabex.api.model.account;

import java.util.List;

/**
 * A group of rates, e.g. roaming or one IDD prefix: its title, description and rate cards.
 */
public class RateContainerModel {

    public final String title;

    public final String description;

    public final List<RateItemModel> rateItemModelList;

    public RateContainerModel(String title, String description, List<RateItemModel> rateItemModelList) {
        this.title = title;
        this.description = description;
        this.rateItemModelList = rateItemModelList;
    }
}

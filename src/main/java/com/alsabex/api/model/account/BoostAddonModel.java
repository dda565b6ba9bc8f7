/*
 * Holds a purchasable boost in final fields set once in the constructor. Id, price and volume go
 * up to ExtraAddonModel, so getId, getPrice and getVolume come from there, while the boost's own
 * kind, texts, terms and flags are private with getters. The free-boost ids and combo volumes are
 * public final fields that are read directly and have no getters.
 */
package com.alsabex.api.model.account;

import java.util.List;

/**
 * A boost the user can buy: its kind, volume unit and texts, how it is paid (terms), whether it is
 * monthly, unlimited or unavailable now, the free boosts it comes with (their ids) and, for a
 * combo, the volumes it combines.
 */
public class BoostAddonModel extends ExtraAddonModel {

    private final AddonType type;

    private final UnitType unit;

    private final String title;

    private final String description;

    private final PaymentType terms;

    private final List<String> details;

    private final String imageUrl;

    private final boolean monthly;

    private final boolean unlimited;

    private final boolean unavailable;

    public final List<String> freeBoostList;

    public final List<BoostAddonComboModel> boostComboList;

    public BoostAddonModel(String id, PriceModel price, double volume, AddonType type, UnitType unit, String title,
                           String description, PaymentType terms, List<String> details, String imageUrl,
                           boolean monthly, boolean unlimited, boolean unavailable, List<String> freeBoostList,
                           List<BoostAddonComboModel> boostComboList) {
        // Has to come first in the constructor: id, price and volume are private to
        // ExtraAddonModel, so getId, getPrice and getVolume on a boost return what is passed here.
        super(id, price, volume);
        this.type = type;
        this.unit = unit;
        this.title = title;
        this.description = description;
        this.terms = terms;
        // Stored by reference as passed, not copied, so later changes to the caller's list show
        // through getDetails.
        this.details = details;
        this.imageUrl = imageUrl;
        this.monthly = monthly;
        this.unlimited = unlimited;
        this.unavailable = unavailable;
        this.freeBoostList = freeBoostList;
        this.boostComboList = boostComboList;
    }

    public AddonType getType() {
        return type;
    }

    public UnitType getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public PaymentType getTerms() {
        return terms;
    }

    public List<String> getDetails() {
        return details;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean isUnavailable() {
        return unavailable;
    }
}

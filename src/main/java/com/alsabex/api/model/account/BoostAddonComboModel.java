package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * One volume of a combo boost, e.g. its talk time or its SMS.
 */
public class BoostAddonComboModel implements Serializable {

    private final double volume;

    private final UnitType unit;

    public BoostAddonComboModel(double volume, UnitType unit) {
        this.volume = volume;
        this.unit = unit;
    }

    public double getVolume() {
        return volume;
    }

    public UnitType getUnit() {
        return unit;
    }
}

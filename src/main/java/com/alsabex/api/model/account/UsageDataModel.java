package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * Usage of a data volume: how much is used and how much remains, in one unit.
 */
public class UsageDataModel implements Serializable {

    private final int used;

    private final int remaining;

    private final UnitType unitType;

    public UsageDataModel(int used, int remaining, UnitType unitType) {
        this.used = used;
        this.remaining = remaining;
        this.unitType = unitType;
    }

    public int getUsed() {
        return used;
    }

    public int getRemaining() {
        return remaining;
    }

    public UnitType getUnitType() {
        return unitType;
    }
}

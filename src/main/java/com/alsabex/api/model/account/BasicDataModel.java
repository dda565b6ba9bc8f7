/*
 * An immutable pair of a whole-number amount and the UnitType it is counted in. Both are set once
 * in the constructor and after that only read through the getters.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * A data volume: the value in its unit.
 */
public class BasicDataModel implements Serializable {

    private final int value;

    private final UnitType unitType;

    public BasicDataModel(int value, UnitType unitType) {
        this.value = value;
        this.unitType = unitType;
    }

    public int getValue() {
        return value;
    }

    public UnitType getUnitType() {
        return unitType;
    }
}

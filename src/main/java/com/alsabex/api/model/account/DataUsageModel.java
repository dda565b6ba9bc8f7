/*
 * Wraps a single UsageDataModel, set once in the constructor and read through getUsageData, and
 * adds no other state.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

/**
 * The data usage the bonus screen shows.
 */
public class DataUsageModel implements Serializable {

    private final UsageDataModel usageData;

    public DataUsageModel(UsageDataModel usageData) {
        this.usageData = usageData;
    }

    public UsageDataModel getUsageData() {
        return usageData;
    }
}

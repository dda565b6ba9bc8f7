package com.alsabex.api.model.account;

import java.io.Serializable;
import java.util.Date;

/**
 * The user's Golden Circle membership: whether it is subscribed, its add-on, duration and expiry.
 */
public class GoldenCircleModel implements Serializable {

    private final Date expiryDate;

    private final boolean subscribed;

    private final String addonId;

    private final String durationString;

    public GoldenCircleModel(Date expiryDate, boolean subscribed, String addonId, String durationString) {
        this.expiryDate = expiryDate;
        this.subscribed = subscribed;
        this.addonId = addonId;
        this.durationString = durationString;
    }

    /**
     * A membership is active while it is subscribed.
     */
    public boolean isActive() {
        return subscribed;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getAddonId() {
        return addonId;
    }

    public String getDurationString() {
        return durationString;
    }
}

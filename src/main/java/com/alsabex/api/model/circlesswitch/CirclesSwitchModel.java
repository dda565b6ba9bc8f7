package com.alsabex.api.model.circlesswitch;

import java.io.Serializable;

/**
 * Circles Switch state of the profile: the upgrade banner and until when it shows, and the
 * port-in banner and whether a port-in is pending.
 */
public class CirclesSwitchModel implements Serializable {

    private final boolean upgradeBannerAvailable;

    private final long upgradeBannerAvailableUntilMs;

    private final boolean portinBannerAvailable;

    private final boolean portinPending;

    public CirclesSwitchModel(boolean upgradeBannerAvailable, long upgradeBannerAvailableUntilMs,
                              boolean portinBannerAvailable, boolean portinPending) {
        this.upgradeBannerAvailable = upgradeBannerAvailable;
        this.upgradeBannerAvailableUntilMs = upgradeBannerAvailableUntilMs;
        this.portinBannerAvailable = portinBannerAvailable;
        this.portinPending = portinPending;
    }

    public boolean isUpgradeBannerAvailable() {
        return upgradeBannerAvailable;
    }

    public long getUpgradeBannerAvailableUntilMs() {
        return upgradeBannerAvailableUntilMs;
    }

    public boolean isPortinBannerAvailable() {
        return portinBannerAvailable;
    }

    public boolean isPortinPending() {
        return portinPending;
    }
}

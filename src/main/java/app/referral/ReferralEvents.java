package app.referral;

import app.util2.DashboardUtils;

/** Purchase events logged from the boost and referral screens. */
public final class ReferralEvents {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final Logger logger = new Logger();
    }

    /** Logs a boost purchase: its price, data volume and add-on id. */
    public static final class Logger {
        public void logBoostPurchase(double amount, float volume, String addonId) {
            DashboardUtils.logEvent("boostPurchase", "Boost", addonId, String.valueOf(volume), (int) (amount * 100));
        }
    }
}

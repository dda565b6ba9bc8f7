package analytics;

/** Entry point the Java screens use for the named analytics event loggers. */
public final class Analytics {
    /** The named screen events (logout, boosts, referral and talk-app events). */
    public static final ReferralEvents ReferralEvents = analytics.ReferralEvents.INSTANCE;

    private Analytics() {
    }
}

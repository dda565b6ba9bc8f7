package controller;

/**
 * Whether a promo code is being applied, shared by the bonus screens: set when a code is sent and
 * cleared when its result arrives or the screen goes away.
 */
public final class PromoStateController {
    /** The one instance the event hub hands out. */
    public static final PromoStateController shared = new PromoStateController();

    private volatile boolean loading;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }
}

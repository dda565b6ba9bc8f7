package addon;

/**
 * Tells the add-on list which add-ons a subscription already has.
 */
public interface AddonActionHandler {
    boolean isSubscribed(String subscriptionKey, String addonId);
}

package purchase

/**
 * The reply to an add-on purchase (account/general/update/set); callers only wait for it to succeed.
 */
class BuyInfiniteResponse

package subscription

import api.AddonService

/**
 * Carries the add-on service through which subscriptions are bought, and holds no other state.
 */
class SubscriptionRepository(val service: AddonService)

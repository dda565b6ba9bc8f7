package app.remoteconfig2

import app.flags2.FeatureFlag

/**
 * Feature flag for testing payments via Credit Card.
 */
interface CreditCardTestFlag {

    /**
     * `true` if the test charge is enabled; the flag is evaluated per user (`checkUser`).
     */
    @FeatureFlag(key = "credit_card_test_charge", checkUser = true)
    fun isEnabled(): Boolean
}

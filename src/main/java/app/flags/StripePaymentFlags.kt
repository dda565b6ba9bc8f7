/*
 * Declares one user-checked Boolean flag, keyed stripe_payment, for payments.
 */
package app.flags

import app.flags2.FeatureFlag

interface StripePaymentFlags {
  @FeatureFlag(checkUser = true, key = "stripe_payment")
  fun isStripePaymentEnabled(): Boolean
}

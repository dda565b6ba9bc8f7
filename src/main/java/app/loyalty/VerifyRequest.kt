package app.loyalty

import ew.b_2

/**
 * id travels under the loyalty_challenge_id key.
 */
data class VerifyRequest(@b_2("loyalty_challenge_id") val id: String)

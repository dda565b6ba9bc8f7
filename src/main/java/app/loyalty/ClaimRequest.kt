package app.loyalty

import ew.b_2

/**
 * Fields are sent under the snake_case keys named in the annotations.
 */
data class ClaimRequest (@b_2("benefit_id") val benefitId: String,
                         @b_2("challenge_id") val challengeId: String)

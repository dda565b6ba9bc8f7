package app.loyalty

import benefits.Benefit
import ew.b_2

/**
 * The benefit is read from the claimed_benefit key.
 */
data class ClaimResponse (@b_2("claimed_benefit") var benefit: Benefit)

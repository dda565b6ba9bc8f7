package app.billing

import ew.b_2

/**
 * code defaults to -1 and every other field to null; auto_debit maps to enabledState.
 */
data class AutoDebitResponse(
    @b_2("code")
    val code: Int = -1,
    @b_2("error")
    val error: String? = null,
    @b_2("updated")
    val updated: Boolean? = null,
    @b_2("auto_debit")
    val enabledState: Boolean? = null,
    @b_2("ban")
    val ban: String? = null,
)

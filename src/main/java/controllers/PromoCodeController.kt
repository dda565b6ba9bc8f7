package controllers

import app.api.AccountService

/**
 * Applies promo codes through the account transport, one at a time; the result arrives through
 * DashboardCallbacks.onTransactionLoaded.
 */
class PromoCodeController(private val accountService: AccountService) {
    /** True from a request until the screen has handled its result. */
    var isInProgress = false

    fun apply(code: String) {
        if (isInProgress) return
        isInProgress = true
        accountService.redeemCode(code)
    }
}

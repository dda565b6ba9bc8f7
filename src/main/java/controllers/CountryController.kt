package controllers

import app.api.AccountService

/**
 * Loads the country lists through the account transport; the result arrives through
 * DashboardCallbacks.onPlansLoaded.
 */
class CountryController(private val accountService: AccountService) {
    fun loadCountries() {
        accountService.getCountryListData()
    }
}

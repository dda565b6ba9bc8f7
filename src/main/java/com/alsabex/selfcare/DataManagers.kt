package com.alsabex.selfcare

import app.api.AccountService

/**
 * The account's data that the app reloads after log-in: the profile and the plan, both fetched
 * through [AccountService], whose results reach the screens as events.
 */
class DataManagers(private val accountService: AccountService) {
    fun getAccountManager() = AccountManager()

    fun getPlanManager() = PlanManager()

    fun getUiManager() = uirefresh.UiManager

    inner class AccountManager {
        fun getProfileManager() = ProfileManager()

        fun getTutorialManager() = uirefresh.TutorialManager()
    }

    inner class ProfileManager {
        fun reload() {
            accountService.fetchProfile(null)
        }
    }

    inner class PlanManager {
        /** Drops what is cached so the next reads fetch the plan again. */
        fun refresh() = accountService.refresh()

        /** Fetches the plan's balance now. */
        fun sync() {
            accountService.fetchBalance()
        }
    }
}

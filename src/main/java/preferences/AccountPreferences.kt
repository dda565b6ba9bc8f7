package preferences

import android.app.Activity
import android.content.Context
import app.insurance.data.UserPreferences
import app.preferences.LocalSharedPreferences
import java.util.Date

/**
 * The account's plan-change state kept across launches, in the "user" preference file where the profile
 * load (ServiceGateway, through UserPreferences) writes the switch and port-in flags.
 */
class AccountPreferences(context: Context) : LocalSharedPreferences(context, "user") {

    /** Whether a plan upgrade was submitted and has not finished yet. */
    fun isUpgradeInProgress(): Boolean = getPreferences().getBoolean("upgrade_in_progress", false)

    fun setUpgradeInProgress(inProgress: Boolean) = putBoolean("upgrade_in_progress", inProgress)

    /** When the last plan upgrade failed (stored in epoch millis), or null if none failed. */
    val upgradeFailedDate: Date?
        get() = getPreferences().getLong("upgrade_failed_date", 0L).takeIf { it > 0L }?.let { Date(it) }

    /** Name of the plan the account was upgraded to. */
    val upgradedPlanName: String?
        get() = getPreferences().getString("upgraded_plan_name", null)

    /** Whether the profile offers the early upgrade: its upgrade banner is available (until a stored time). */
    fun isEarlyUpgradeEligible(): Boolean = getPreferences().getBoolean("is_upgrade_banner_available", false) &&
        getPreferences().getLong("upgrade_banner_available_until_ms", 0L) > 0L

    fun isPlanUpgraded(): Boolean = getPreferences().getBoolean("is_plan_upgraded", false)

    /** The account is gone: clears this store and logs out, back to the splash when [restart]. */
    fun handleDeactivation(activity: Activity, restart: Boolean) {
        clear()
        UserPreferences.getInstance().logoutAndRestart(activity, restart)
    }

    /** The service instance number of the account's line. */
    val serviceInstanceNo: String
        get() = getPreferences().getString("service_instance_no", "") ?: ""

    /** Where screens hear that the profile changed and is to be loaded again. */
    val profileUpdates = ProfileUpdates()

    class ProfileUpdates {
        val updates: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()

        fun publish(updated: Boolean) = updates.onNext(updated)
    }
}

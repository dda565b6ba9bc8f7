package com.alsabex.selfcare.ui.dialog.delight

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment
import app.flags2.FeatureFlag as RemoteKey
import featureflags.FeatureFlags
import logging.AppLog
import app.insurance.data.UserPreferences
import ratingdata.RatingTextSource
import app.flags.RemoteConfigProxyFactory
import reporting.ErrorReporter
import app.dashboard5.FileShareUtils
import java.time.Instant
import java.util.Locale

class DelightDialogHelper(private val userPrefs: UserPreferences) {

    private val remoteConfig by lazy {
        RemoteConfigProxyFactory.createProxy(DelightConfig::class.java)
    }

    private val featureFlags = FeatureFlags.FeatureFlagsProvider.create()

    interface DelightConfig {
        @RemoteKey(
            key = "delight_dialog",
        )
        fun getDelightDialog(): RatingTextSource?

        @RemoteKey(
            key = "delight_dialog_id",
        )
        fun getDelightDialogById(): RatingTextSource?
    }

    companion object {
        @get: JvmName("getRatingFragmentNames")
        val ratingFragmentNames = arrayOf(
            "NotificationFragment2",
            "IntlBillFragment"
        )

        @get: JvmName("getDelightFragmentNames")
        val delightFragmentNames = arrayOf(
            "NotificationFragment2",
            "IntlProfileFragment",
            "IntlBillFragment",
            "UnlimitedRolloverFragment",
            PromoCodeFragment.TAG,
            "ReferralsFragment",
            "CountryFragment2",
            "CustomizePlanFragment",
            "BadgesFragment",
            "VoucherDetailFragment"
        )
    }

    /**
     * True only when the config is enabled, has entries, the user has been registered at least
     * minDays, and the wait for the last termination action has elapsed since the dialog was last
     * shown.
     */
    fun shouldShowDialog(params: RatingTextSource): Boolean {
        val isEnabled = params.isEnabled ?: return false
        if (!isEnabled) {
            return false
        }

        val data = params.entries?.toList()
        if (data.isNullOrEmpty()) {
            return false
        }

        // Compared with the day count from FileShareUtils.daysBetween since registration; a null
        // value keeps the dialog hidden.
        val minutesLeft = params.minDays
        val prefs = userPrefs.sharedPreferences
        val registrationDate =
            prefs.getLong("registration_otp_received_on", 0)
        val registeredFor = FileShareUtils.daysBetween(
            registrationDate,
            Instant.now().toEpochMilli()
        )

        return if (minutesLeft == null || minutesLeft > registeredFor) {
            false
        } else {
            val lastShown =
                prefs.getLong("delight_dialog_last_shown_date", 0)

            val action = prefs.getString("delight_dialog_last_termination_action", "")
            // Picks the entry key for the wait. Never shown gives "none". A stored action with an
            // entry of its own gives that entry; any other stored non-empty action with a recorded
            // show time gives "submit_rating".
            val lastAction = when {
                // The dialog was never shown
                lastShown == 0L -> "none"
                data.any { it.key == action } -> action
                FileShareUtils.isNotEmpty(action) && (lastShown > 0) -> "submit_rating"
                else -> "none"
            }!!

            val entry = data.firstOrNull { it.key == lastAction }
            // With no matching entry, daysLeft is -1 and the check below always fails.
            val daysLeft = entry?.days ?: -1L

            val overdueAt = FileShareUtils.daysBetween(
                lastShown,
                Instant.now().toEpochMilli()
            )

            // Example: an entry with days = 30, last shown 31 days ago, gives 31 >= 30, so the
            // dialog shows. With days = 0 it shows on every call.
            daysLeft >= 0 && overdueAt >= daysLeft
        }
    }

    /**
     * Show the "Rate This App" dialog if conditions are met
     *
     * @param fr the Fragment Manager
     * @param source an indication of the component/action requesting the rating dialog
     * @param enabled should enable button or not
     * @param showOnResume boolean indicating if the dialog is displayed after resuming from a triggering fragment
     */
    fun showRatingDialog(fr: FragmentManager, source: String, enabled: Boolean, showOnResume: Boolean): Boolean {
        try {
            val currentLocale = Locale.getDefault().language
            val strIdc = "id"
            val data = if("tw" == strIdc && (currentLocale == "in" || currentLocale == strIdc)) {
                remoteConfig.getDelightDialogById()
            } else {
                remoteConfig.getDelightDialog()
            }

            // The feature flag skips the timing rules, but a null config still prevents the
            // dialog.
            if (data != null && (featureFlags.shouldAlwaysShowRatingDialog() || shouldShowDialog(data))) {
                // Dismisses any earlier instance under the same tag so only one rating dialog is
                // on screen.
                val fragment = fr.findFragmentByTag("DelightRatingDialog")
                if (fragment is DelightRatingDialog) {
                    fragment.dismiss()
                }

                // Clears dismissedUid on the config object before it is passed in, unless the
                // dialog is reopened on resume.
                if(!showOnResume) { data.dismissedUid = null }

                val dialog = DelightRatingDialog()
                dialog.arguments = Bundle().apply {
                    putString("action", source)
                    putBoolean("enabled", enabled)
                    putParcelable("data", data)
                }
                dialog.show(fr, "DelightRatingDialog")
                return true
            }
        } catch (e: Exception) {
            // Any failure is logged and reported, and the call returns false as if nothing was
            // shown.
            AppLog.tag("DelightDialogHelper").error(e.localizedMessage)
            ErrorReporter.getInstance().recordException(e)
        }
        return false
    }

    /** Where the dialog's dates are kept. */
    val preferences: UserPreferences get() = userPrefs

    /** True when the rating dialog is set to show every time. */
    fun isForced(): Boolean = featureFlags.shouldAlwaysShowRatingDialog()
}

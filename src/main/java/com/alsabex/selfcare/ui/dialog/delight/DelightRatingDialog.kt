/*
 * Shows a non-cancelable rating dialog built from a RatingTextSource passed in its arguments, and
 * reports what the user did. Button taps go through dismissWithAction, which closes the dialog and
 * sends the rating, comments and trigger to analytics under the tapped action's uuid. Each
 * onResume stores a show time with the action "none". Each onPause stores the current
 * userDismissAction and a new show time. DelightDialogHelper.shouldShowDialog reads those two
 * preferences to decide when the dialog may show again. The parent fragment, if any, is told of
 * pauses and dismissals through onActivityResult.
 */
package com.alsabex.selfcare.ui.dialog.delight

import analytics.AnalyticsTracker
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.selfcare.tw.R
import com.google.gson.Gson
import com.newrelic.agent.android.NewRelic
import app.util2.DashboardUtils
import app.ui.click.BaseDialogFragment
import app.rating.RatingChangeHandler
import org.koin.android.ext.android.inject
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import ratingdata.RatingTextSource
import java.time.Instant

class DelightRatingDialog : BaseDialogFragment() {

    val analytics get() = analyticsLazy.value

    /**
     * Each action's uuid is the identifier handed to trackUuidClick when that action is submitted.
     */
    enum class Action(val uuid: String) {
        CLOSE("83c0a712-b0be-489c-9d3b-f5634288a90d"),
        SUBMIT_APP_RATING("2fd55ec6-7612-4082-901d-dccc8479bcad"),
        FEEDBACK("e70d90cb-a961-46e4-9c8c-c7a4e69cfd38"),
    }

    /**
     * These views are bound in onViewCreated; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ratingBar: RatingBar
    lateinit var feedbackText: EditText
    lateinit var feedbackBtn: TextView
    lateinit var rateOnMarketBtn: TextView
    lateinit var awesomeText: TextView
    lateinit var badRatingText: TextView


    lateinit var submitFeedbackLabel: String
    lateinit var lowStarText: String
    lateinit var badText: String

    private var enabled = false
    /**
     * Filled in onCreate from the "data" argument, or an empty RatingTextSource when that argument
     * is missing; it supplies the header and rate text.
     */
    @JvmField var dialogData: RatingTextSource? = null

    private val userPrefsLazy: Lazy<UserPreferences> = inject()
    private val credPrefsLazy: Lazy<CredentialsPreferences> = inject()
    private val analyticsLazy: Lazy<AnalyticsTracker> = inject()

    /**
     * Written to preferences by saveDismissState; onResume sets it to "none" and onCloseClicked
     * sets it to "cross".
     */
    lateinit var userDismissAction: String
    /**
     * Holds the "action" argument naming the requesting source, or "none"; it is sent as the
     * feedback's trigger.
     */
    lateinit var actionType: String

    companion object {
        /**
         * Threshold in submitFeedback: a rounded rating must exceed it for the submitted event to
         * be logged.
         */
        const val DEFAULT_ARG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            actionType = it.getString("action") ?: "none"
            enabled = it.getBoolean("enabled")
            dialogData = it.getParcelable<RatingTextSource>("data") ?: RatingTextSource()
        }

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
        // Back presses and outside taps don't close the dialog, so it ends only through its own
        // buttons or a dismiss call in code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_delight_rate, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Uses the same request code as onPause but a different result code, so the parent can
        // tell a dismissal from a pause.
        parentFragment?.onActivityResult(100000001, 100100001, null)
    }

    override fun onPause() {
        // Runs before super.onPause, so the action chosen while the dialog was visible, such as
        // "cross", is stored with a new show time.
        saveDismissState()
        parentFragment?.onActivityResult(100000001, 100100002, null)
        super.onPause()
    }

    override fun onResume() {
        // Resetting to "none" before saving means a resume on its own records a show with no
        // termination action; it also sets the lateinit field before onPause reads it.
        userDismissAction = "none"
        saveDismissState()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = view.findViewById<TextView>(R.id.header)
        val rateText = view.findViewById<TextView>(R.id.rate_text)

        val close = view.findViewById<View>(R.id.close)
        val closeButtonError = view.findViewById<View>(R.id.close_button_error)
        feedbackText = view.findViewById(R.id.comments)
        ratingBar = view.findViewById<RatingBar>(R.id.rating_bar)
        feedbackBtn = view.findViewById<TextView>(R.id.rate_button_feedback)
        rateOnMarketBtn = view.findViewById<TextView>(R.id.rate_button_playstore)
        awesomeText = view.findViewById<TextView>(R.id.after_rate_awesome_text)
        badRatingText = view.findViewById<TextView>(R.id.after_rate_bad_text)

        val rootTop = view.findViewById<ConstraintLayout>(R.id.root)


        submitFeedbackLabel = getString(R.string.delight_dialog_submit_feedback)
        getString(R.string.delight_dialog_declare_love)
        lowStarText = getString(R.string.delight_dialog_low_star_text)
        badText = getString(R.string.delight_dialog_bad_text)
        getString(R.string.delight_dialog_awesome_text)

        feedbackBtn.setOnClickListener {
            submitFeedback(Action.FEEDBACK.uuid)
        }

        close.setOnClickListener {
            onCloseClicked()
        }

        // Closes without calling submitFeedback or logging analytics, unlike the close button.
        closeButtonError.setOnClickListener {
            dialog?.dismiss()
        }

        rateOnMarketBtn.setOnClickListener {
            // The dialog stays open when the store can't be opened; only a successful open counts
            // as SUBMIT_APP_RATING.
            val isSuccess = DashboardUtils.openGooglePlayUrlIfPossible(requireContext())
            if (isSuccess) {
                dismissWithAction(Action.SUBMIT_APP_RATING)
            }

        }

        ratingBar.onRatingBarChangeListener = RatingChangeHandler(this, rootTop)

        // Falls back to the resource string when dialogData or its header text is null.
        val headerText = dialogData?.headerText ?: getString(R.string.delight_dialog_header)
        header.text = headerText

        val rateTextContent = dialogData?.rateText ?: getString(R.string.delight_dialog_rate)
        rateText.text = rateTextContent

        // Only an empty string reaches this check; a null value has already fallen back to the
        // resource.
        if (rateTextContent.isEmpty()) {
            NewRelic.recordCustomEvent("DelightDialogRateTextEmptyContent", emptyMap())
        }

        DashboardUtils.logEvent(
            "delightDialogShown", "Delight Dialog",
            "Delight Dialog Shown", "", 0
        )
        analytics.trackAppRating()
    }

    fun dismissWithAction(action: Action) {
        try {
            // Dismisses first, then reports; an exception from either step is printed and not
            // rethrown, so a failed report doesn't crash the tap.
            dialog?.dismiss()
            submitFeedback(action.uuid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The rating's dismiss tap: the same as closing the dialog. */
    fun dismissRating() = onCloseClicked()

    fun onCloseClicked() {
        dismissWithAction(Action.CLOSE)
        // Set after the dismissal starts; saveDismissState stores it on the following onPause. If
        // the entries have no key "cross", shouldShowDialog uses the "submit_rating" entry's wait
        // instead.
        userDismissAction = "cross"
        DashboardUtils.logEvent(
            "delightDialogClosed",
            "Delight Dialog",
            "Delight Dialog Closed", "", 0
        )
        analytics.trackButtonClick(Item.AppRatingDismiss.getLocalizedString(requireContext()), Item.AppRatingPopup.getLocalizedString(requireContext()))
    }

    fun createStoreIntent(playStoreUrl: String?): Intent? {
        // Returns null for a null or empty URL, when no context is attached, or when no installed
        // activity handles the view intent; otherwise it returns the intent.
        if (playStoreUrl.isNullOrEmpty()) {
            return null
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl))

        context?.let { ctx ->
            ctx.packageManager?.let { packageManager ->
                intent.resolveActivity(packageManager)?.let {
                    return intent
                }
            }
        }

        return null
    }

    /**
     * Save the user's last termination action and the time the dialog was last shown
     */
    private fun saveDismissState() {
        userPrefsLazy.value.putString(
            "delight_dialog_last_termination_action",
            userDismissAction,
            false
        )
        // Stored in epoch milliseconds, the unit that shouldShowDialog passes to daysBetween
        // together with the current time.
        userPrefsLazy.value.putLong("delight_dialog_last_shown_date", Instant.now().toEpochMilli())
    }

    /**
     * Submit the feedback with the current rating and comments
     */
    private fun submitFeedback(uuid: String) {
        val gson = Gson()
        // If building the map throws, feedback becomes null and the failure is only printed.
        val feedback = try {
            hashMapOf (
                "rating" to DashboardUtils.roundFloat(ratingBar.rating),
                "trigger" to actionType,
                "enabled" to enabled,
                "comments" to (feedbackText.text?.toString() ?: ""),
                "unique_key" to credPrefsLazy.value.phoneNumber,
                "version" to "6.71.0-TW"
            )
        } catch(e: Exception) {
            e.printStackTrace()
            null
        }

        gson.toJsonTree(feedback)?.let {
            analytics.trackUuidClick(uuid, it)

            // Example: a rating that rounds to 0 is still tracked by uuid but logs no submitted
            // event.
            val stars = DashboardUtils.roundFloat(ratingBar.rating)
            if (stars > DEFAULT_ARG) {
                DashboardUtils.logEvent(
                    "delightDialogSubmitted", "Delight Dialog",
                    "Delight Dialog Submitted", "$stars stars", DEFAULT_ARG
                )
            }
        }
    }
}

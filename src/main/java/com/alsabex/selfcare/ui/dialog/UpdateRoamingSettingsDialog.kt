/*
 * Shows a non-dismissible dialog about the subscriber's roaming setting. onCreate reads the
 * roaming state once through loadRoamingStatus, which gives an active flag and a status label. It
 * uses them to lay out the reused add-on row, pick colors, choose the description text and build
 * the click listeners. While the dialog is started, roamingListener is registered with the
 * customize repository; after each successful load it re-reads the status and finishes the dialog
 * if shouldFinish is set. runOrRequestConfirmation either runs an action at once or shows a
 * processing-request dialog instead.
 */
package com.alsabex.selfcare.ui.dialog

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.settings.SettingsHost
import app.dashboard.callback2.DashboardCallbacks
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.data.model.CustomizeDataModel
import com.alsabex.selfcare.tw.R
import app.dashboard5.ErrorDialogs
import app.dashboard5.ViewUtils
import app.dispatch.NoOpRunnable
import app.dispatch.RoamingAltClickListener
import app.dispatch.RoamingOnClickListener
import app.observer.ViewClickHandler as ActionClickDispatcher
import app.payment.prefs.PreferenceStore
import results.ResultConverter

class UpdateRoamingSettingsDialog : SettingsHost() {

    companion object {
        /**
         * Used as a size threshold in onDestroy, so only a non-empty composite is disposed there.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Disposed in onStop. From then on the composite stays disposed, and RxJava disposes anything
     * added to it later right away.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * Read by roamingListener: when true, a successful customize load closes the dialog.
     */
    private var shouldFinish = false

    /**
     * Both holders are assigned in onCreate and must not be touched before it runs.
     */
    private lateinit var mItemHolder: ItemHolder
    private lateinit var mSettingAddonItemHolder: SettingAddonItemHolder

    override fun dialogTitle(): String =  getString(R.string.whatsapp_update_roaming_title)

    override fun isDismissible(): Boolean = false

    override fun layoutRes(): Int = R.layout.cc_dialog_update_roaming_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler()

        // The holder looks up its views under android.R.id.content, so the layout must already be
        // set by super.onCreate. A missing id throws when the non-null property is assigned.
        mItemHolder = ItemHolder(findViewById(android.R.id.content))
        // The add-on row layout is reused for roaming: the badge and short description are hidden
        // and the plus group is shown.
        mSettingAddonItemHolder = SettingAddonItemHolder(mItemHolder.roamingView).apply {
            newBadge.visibility = View.GONE
            plusGroupLayout.visibility = View.VISIBLE
            shortDescription.visibility = View.GONE
        }

        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 90 /
        // 100 = 972 px.
        val width = ViewUtils.screenWidth(this) * 90 / 100
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // first is the active flag; second is the label shown as the row title.
        val roamingStatus = loadRoamingStatus()
        val isActive = roamingStatus.first
        val status = roamingStatus.second

        // The cast requires topLayout's parent to be a RelativeLayout. The edited params are
        // written back after the branch.
        var layoutParam = mSettingAddonItemHolder.topLayout.layoutParams as RelativeLayout.LayoutParams
        if(isActive){
            // Only the top margin changes. At a density factor of 2 it becomes 8 * 2 = 16 px.
            layoutParam.setMargins(layoutParam.leftMargin, (8 * ViewUtils.displayDensity()).toInt(), layoutParam.rightMargin, layoutParam.bottomMargin)
            var descriptionParams = mSettingAddonItemHolder.activeDescription.layoutParams
            // An active row gets a 120-unit-wide description (240 px at factor 2) capped at two
            // lines, and the roaming row gets an 80-unit height.
            descriptionParams.width = (120 * ViewUtils.displayDensity()).toInt()
            mSettingAddonItemHolder.activeDescription.layoutParams = descriptionParams
            mSettingAddonItemHolder.activeDescription.maxLines = 2
            var roamingParams = mItemHolder.roamingView.layoutParams
            roamingParams.height = (80 * ViewUtils.displayDensity()).toInt()
            mItemHolder.roamingView.layoutParams = roamingParams
        }else{
            // An inactive row is centered vertically instead of getting the fixed sizes.
            layoutParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        }
        // Reassigning the params is what makes the margin or rule edits take effect.
        mSettingAddonItemHolder.topLayout.layoutParams = layoutParam

        mSettingAddonItemHolder.activePlusTitle.text = status

        // The title is drawn in shadow_color when active and in blue otherwise.
        val color = when(isActive){
            true -> R.color.shadow_color
            else -> R.color.blue
        }
        mSettingAddonItemHolder.activePlusTitle.setTextColor(resources.getColor(color))

        when(isActive){
            true -> mSettingAddonItemHolder.activeDescription.visibility = View.VISIBLE
            else -> mSettingAddonItemHolder.activeDescription.visibility = View.GONE
        }

        // The pending-activation text is always set in red, but it is only visible when the row is
        // active.
        mSettingAddonItemHolder.activeDescription.text = getString(R.string.sub_addon_activation_pending)
        mSettingAddonItemHolder.activeDescription.setTextColor(resources.getColor(R.color.red))

        // Case-insensitive checks: "OFF" matches the first branch, and a label like "Data & Voice"
        // matches the second. Any other label, including an empty one, falls to the voice/SMS
        // text.
        val description = when {
            status.equals("off", true) -> getString(R.string.whatsapp_update_roaming_text_off)

            status.contains("data", true) -> getString(R.string.whatsapp_update_roaming_text_data_voice_sms)

            else -> getString(R.string.whatsapp_update_roaming_text_voice_sms)
        }

        // isActive is captured when the listener is built; later status reloads do not change what
        // this listener or the confirm listener receives.
        mSettingAddonItemHolder.rootView.setOnClickListener(RoamingOnClickListener(this,isActive))

        mItemHolder.textView.text = description
        mItemHolder.button.setOnClickListener(ActionClickDispatcher(this, 3))
        mItemHolder.confirmButton.setOnClickListener(RoamingAltClickListener(this,isActive))
    }


    override fun onDestroy() {
        super.onDestroy()
        // If onStop already disposed the composite, isDisposed is true and size() is 0, so nothing
        // is disposed twice.
        if (disposables.size() > DEFAULT_INDEX && !disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and removing in onStop means repository callbacks only reach the
        // dialog while it is started.
        AmApplication.instance().appComponent().dataComponent().customizeRepository().addListener(roamingListener)
    }

    override fun onStop() {
        super.onStop()
        AmApplication.instance().appComponent().dataComponent().customizeRepository().removeListener(roamingListener)
        disposables.dispose()
    }

    private class ItemHolder(view: View) {
        val roamingView: View = view.findViewById(R.id.cc_dialog_update_roaming_settings_roaming)
        val textView: TextView = view.findViewById(R.id.cc_dialog_update_roaming_settings_text)
        val button: TextView = view.findViewById(R.id.cc_dialog_update_roaming_settings_button)
        val confirmButton: TextView = view.findViewById(R.id.cc_dialog_update_roaming_settings_confirm_button)
    }

    private class SettingAddonItemHolder(val rootView: View) {
        var topLayout: RelativeLayout = rootView.findViewById(R.id.top_layout)
        var newBadge: TextView = rootView.findViewById(R.id.addon_new_badge)
        val shortDescription : TextView = rootView.findViewById(R.id.addon_short_description)
        var detailsLayout : LinearLayout = rootView.findViewById(R.id.addon_detals_layout)
        var topUpOptions : LinearLayout = rootView.findViewById(R.id.description_layout)
        var plusGroupLayout: RelativeLayout = rootView.findViewById(R.id.plus_group_layout)
        var activePlusTitle: TextView = rootView.findViewById(R.id.active_plus_title)
        var activeDescription : TextView = rootView.findViewById(R.id.active_description)
    }


    private val roamingListener = object : DashboardCallbacks.DashboardCallbacksAdapter() {
        override fun onCustomizeLoaded(response: ResultConverter?, subscriberSummary: CustomizeDataModel?) {
            // A load counts only when it succeeded and carries a summary. Failed or empty loads
            // leave the dialog as it is.
            if (response?.success == true && subscriberSummary != null) {
                loadRoamingStatus()

                if (shouldFinish) {
                    finish()
                }
            }

        }
    }

    // The stored values are read, but the returned status is always inactive with an empty label.
    private fun loadRoamingStatus(): Pair<Boolean, String> {
        PreferenceStore(this).apply {
            readString("roaming_setting_label", "", false)
            readBoolean("roaming_setting_active_pending", false)
            return Pair(false,"")
        }
    }


    /**
     * With requiresConfirmation false, confirmedRunnable runs synchronously on the caller's
     * thread. Otherwise a processing-request dialog built from string resources is shown, with
     * NoOpRunnable.INSTANCE as its action.
     */
    fun runOrRequestConfirmation(requiresConfirmation: Boolean, confirmedRunnable: Runnable) {
        if (!requiresConfirmation) {
            confirmedRunnable.run()
        } else {
            ErrorDialogs.createDialogWithButtons(
                    this,
                    getString(R.string.roaming_processing_request_title),
                    getString(R.string.roaming_processing_request_body),
                    NoOpRunnable.INSTANCE,
                    null,
                    getString(R.string.roaming_processing_request_positive_button), null)
                    .show()
        }
    }
}

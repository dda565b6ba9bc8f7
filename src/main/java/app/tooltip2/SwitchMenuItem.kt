/*
 * A settings row with a switch whose checked and locked state are read from a ToggleState.
 * bindView looks up the child views in the given view, keeps them in fields, draws them through
 * updateState and wires the click handlers. updateState and updateSubtitle use those fields with
 * !!, so they must run after bindView. A switch tap goes to the listener that MenuAdapter.addItem
 * set: an accepted tap stores the state and redraws with animation, otherwise the switch is
 * flipped back.
 */
package app.tooltip2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import app.preferences.LocalSharedPreferences
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.adapter.menu.MenuEnum
import com.alsabex.selfcare.ui.widget.SwitchCompatFix
import app.insurance.data.UserPreferences
import logging.AppLog
import app.payment.prefs.PreferenceStore

class SwitchMenuItem : MenuItem2 {

    var titleResId = 0
    var checkedSubtitleResId = 0
    var uncheckedSubtitleResId = 0
    @JvmField var clickable = false
    /**
     * With no ToggleState the switch draws unchecked and unlocked, and every tap is flipped back.
     */
    var toggleState: MenuItem2.ToggleState? = null
    @JvmField
    var isEnabled = true
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var iconView: ImageView? = null
    @JvmField var switchView: SwitchCompatFix? = null
    var progressBar: ProgressBar? = null
    var itemView: View? = null

    override fun getType(): MenuEnum {
        return MenuEnum.SETTINGS_ITEM_SWITCH_LIGHT
    }

    override fun bindView(
        currentView: View?,
        inflater: LayoutInflater,
        parent: ViewGroup
    ): View {
        // MenuAdapter.getView always passes a recycled or freshly inflated view, so this holds
        // when the row is bound through the adapter.
        itemView = currentView!!
        switchView = itemView!!.findViewById(R.id.switch_setting)
        if (switchView != null) {
            switchView!!.setChecked(toggleState != null && toggleState!!.isChecked())
        }
        if (switchView != null) {
            switchView!!.setTrackResource(R.drawable.switch_track_selector)
        }
        titleView = itemView!!.findViewById(zendesk.chat.R.id.text)
        subtitleView = itemView!!.findViewById(R.id.text_subtitle)
        progressBar = itemView!!.findViewById(R.id.switch_progress)
        iconView = itemView!!.findViewById(zendesk.chat.R.id.icon)
        // updateState dereferences the switch, title, progress bar and icon with !!, so the layout
        // must contain all four ids or binding throws.
        updateState(false)
        if (clickable) {
            // The click key is the title text currently shown; listener must already be set, which
            // addItem does.
            itemView!!.setOnClickListener { listener!!.onItemClick(id, titleView!!.text.toString(), currentView, Bundle.EMPTY) }
        }
        if (switchView != null) {
            // The switch has already toggled itself when this runs, so switchView.isChecked passed
            // on is the new position the user asked for.
            switchView!!.setOnClickListener {
                var isCheckedChanged = false
                if (toggleState != null) {
                    // Toggle only if not locked
                    if (!toggleState!!.isLocked()) {
                        isCheckedChanged = listener!!.onItemToggle(
                            id,
                            titleView!!.text.toString(),
                            switchView!!.isChecked,
                            currentView)
                        // The state is stored from the listener's answer, not from the switch
                        // position; a listener that answers false has kept or changed the stored
                        // state itself (the security screen flips its preferences and redraws).
                        if (isCheckedChanged) {
                            toggleState!!.setChecked(isCheckedChanged)
                            updateState(true)
                        }
                    }
                }
                // A locked row, a missing ToggleState or a refused tap all land here. Example: the
                // switch is off, the tap turns it on, the listener returns false, and this line
                // sets it back off.
                if (!isCheckedChanged) {
                    switchView!!.setChecked(!switchView!!.isChecked())
                }
            }
        }
        if (switchView != null) {
            // Runs after updateState, so this alpha (1 or 0.3 from isEnabled) replaces the 0.2
            // that updateState set for a locked switch.
            switchView!!.alpha = if (isEnabled) 1f else .3f
        }
        // The row with id 3012 posts a SettingsTooltipRunnable after 500 ms only when launch_count
        // is exactly 4, tooltip_autoboost_settings is false or missing, autoboostLimit is
        // unchecked and boost_history_count is 0. With launch_count 5 nothing is posted. The
        // preferences are read on every bind, so each rebind while these hold posts again.
        if (id == 3012) {
            val prefs: LocalSharedPreferences = PreferenceStore(AmApplication.getApplication())
            val loginCount: Int = prefs.getSharedPreferences().getInt("launch_count", 0)
            val isTooltipEnabled = !prefs.getSharedPreferences().getBoolean("tooltip_autoboost_settings", false)
            val pref = UserPreferences(AmApplication.getContext())
            val hasAutoboostEnabled = pref.autoboostLimit.isChecked()
            val hasActiveBoostingSession = prefs.getSharedPreferences().getInt("boost_history_count", 0) != 0
            val shouldShowTooltip =
                loginCount == 4 && isTooltipEnabled && !hasAutoboostEnabled && !hasActiveBoostingSession
            if (shouldShowTooltip) {
                currentView.postDelayed(
                    SettingsTooltipRunnable(
                        currentView,
                        prefs,
                        0
                    ), 500 /* ms */
                )
            }
        }
        return currentView
    }

    override fun isEnabled(): Boolean {
        return isEnabled
    }

    /**
     * animate is false when binding and true after an accepted tap. A locked row disables the row
     * and the switch, fades the switch to 0.2 and shows the progress bar; the icon is hidden in
     * every case.
     */
    fun updateState(animate: Boolean) {
        switchView!!.setCheckedAnimated(toggleState != null && toggleState!!.isChecked(), animate)
        titleView!!.setText(titleResId)
        updateSubtitle()
        itemView!!.isEnabled = !isLocked
        switchView!!.setEnabled(!isLocked)
        switchView!!.setAlpha(if (isLocked) 0.2f else 1.0f)
        progressBar!!.visibility = if (isLocked) View.VISIBLE else View.GONE
        iconView!!.visibility = View.GONE
    }

    /**
     * A missing ToggleState counts as unlocked.
     */
    val isLocked: Boolean
        get() = toggleState?.isLocked() ?:false

    /**
     * Reads the switch position rather than the ToggleState, so it must follow the
     * setCheckedAnimated call in updateState. In both branches a resource id above 0 sets the text
     * and shows the view, and 0 hides it.
     */
    fun updateSubtitle() {
        if (subtitleView == null) {
            return
        }
        if (switchView!!.isChecked()) {
            subtitleView!!.visibility = if (checkedSubtitleResId > 0) View.VISIBLE else View.GONE
            if (checkedSubtitleResId > 0) {
                subtitleView!!.setText(checkedSubtitleResId)
            }
        } else {
            subtitleView!!.visibility =
                if (uncheckedSubtitleResId > 0 || !TextUtils.isEmpty(null)) View.VISIBLE else View.GONE
            if (uncheckedSubtitleResId > 0) {
                subtitleView!!.setText(uncheckedSubtitleResId)
            }
            if (!TextUtils.isEmpty(null)) {
                subtitleView!!.text = null
            }
        }
    }

    /**
     * Only stores the flag; the row's views change on the next bindView.
     */
    fun setItemEnabled(enabled: Boolean) {
        AppLog.tag("Switch").log("Iten id: $id enable : $enabled")
        isEnabled = enabled
    }

    /**
     * Leaves the item enabled; the next constructor takes isEnabled explicitly.
     */
    constructor(
        id: Int,
        settingKey: Int,
        @StringRes titleResId: Int,
        @StringRes checkedSubtitleResId: Int,
        @StringRes uncheckedSubtitleResId: Int,
        clickable: Boolean,
        toggleState: MenuItem2.ToggleState?,
        isNew: Boolean
    ) : super(id) {
        this.titleResId = titleResId
        this.checkedSubtitleResId = checkedSubtitleResId
        this.uncheckedSubtitleResId = uncheckedSubtitleResId
        this.clickable = clickable
        this.toggleState = toggleState
        isEnabled = true
    }

    constructor(
        id: Int,
        settingKey: Int,
        @StringRes titleResId: Int,
        @StringRes checkedSubtitleResId: Int,
        @StringRes uncheckedSubtitleResId: Int,
        clickable: Boolean,
        toggleState: MenuItem2.ToggleState?,
        isNew: Boolean,
        isEnabled: Boolean
    ) : super(id) {
        this.titleResId = titleResId
        this.checkedSubtitleResId = checkedSubtitleResId
        this.uncheckedSubtitleResId = uncheckedSubtitleResId
        this.clickable = clickable
        this.toggleState = toggleState
        this.isEnabled = isEnabled
    }

    /** Decides whether a switch tap is kept; none keeps every tap. */
    @JvmField var toggleListener: MenuItem2.ToggleListener? = null

    /** Told the checked state after an accepted tap. */
    @JvmField var checkedCallback: MenuItem2.CheckedCallback? = null

    /** Shows the row's progress while an accepted toggle is applied. */
    fun showProgress() {
        // Before the first bind progressBar is null, so the call does nothing.
        progressBar?.visibility = View.VISIBLE
    }
}

/*
 * Shows and edits marketing consent. Each resultLiveData emission rebuilds a list of switches and
 * texts, and every switch passes its change to updateSetting under its own id. The view model's
 * changed, save-enabled, progress and dismiss streams drive the rest of the screen. requestRefresh
 * runs only after all observers are registered. handleBackPressed turns a back press into
 * handleClick while changes are pending.
 */
package com.alsabex.selfcare.v2.settings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.eventlisteners.ObserverDispatcher
import app.eventlisteners.ObserverDispatcher2
import app.settings2.MarketingSettingsViewModel
import app.ui.click.ViewClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Marketing consent (#3023): one switch per consent item and option from users/{userId}/marketing;
 * the button saves the changed ones through [MarketingSettingsViewModel].
 */
class MarketingSettingsFragment : BaseFragment() {
    val viewModel by viewModel<MarketingSettingsViewModel>()
    @JvmField var buttonText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_marketing_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.settings_list)
        val footer = view.findViewById<TextView>(R.id.footer)
        val progress = view.findViewById<ProgressBar>(R.id.progressBar)
        // The save button starts disabled and is kept in a field so the settings observer can set
        // its label.
        buttonText = view.findViewById<TextView>(R.id.save_button).apply {
            isEnabled = false
            setOnClickListener(ViewClickListener(this@MarketingSettingsFragment, DEFAULT_CODE))
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { settings ->
            list.removeAllViews()
            settings?.list?.forEach { item ->
                // an item with its own id and value is a consent of its own, with its switch
                val id = item.id
                val value = item.value
                // An item without both an id and a value is shown as a plain title, and only its
                // options are switchable. For example, an item with a null id and two options
                // gives a title, its description and two switches.
                list.addView(if (id != null && value != null) SwitchCompat(requireContext()).apply {
                    text = item.title
                    isChecked = value
                    // The listener is set after isChecked, so filling in the stored value does not
                    // report a change.
                    setOnCheckedChangeListener { _, checked -> viewModel.updateSetting(id, checked) }
                    setPadding(0, 32, 0, 8)
                } else TextView(context).apply { text = item.title; setPadding(0, 32, 0, 8) })
                // Every item gets a description line, which is empty when the description is null.
                list.addView(TextView(context).apply { text = item.description })
                item.options?.forEach { option ->
                    list.addView(SwitchCompat(requireContext()).apply {
                        text = option.title
                        isChecked = option.value
                        setOnCheckedChangeListener { _, checked -> viewModel.updateSetting(option.id, checked) }
                    })
                }
            }
            // With null settings, the button label and the footer are cleared.
            buttonText?.text = settings?.button?.title
            footer.text = settings?.button?.footer
        }
        viewModel.changedLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this, 5))
        viewModel.saveEnabledLiveData.observe(viewLifecycleOwner, ObserverDispatcher2(this, 5))
        // Only true shows the progress bar; false and null hide it.
        viewModel.progressLiveData.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.dismissLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 6))
        viewModel.requestRefresh()
    }

    /** A back press with unsaved changes saves them first; true when the press was taken. */
    fun handleBackPressed(): Boolean {
        // Null counts as no changes, and returning false lets the caller's own back handling run.
        if (viewModel.changedLiveData.value != true) return false
        viewModel.handleClick()
        return true
    }

    override fun getScreenTag(): String = "MarketingSettingsFragment"
    override fun getInitialMessage(): String = "MarketingSettings"

    companion object {
        /** Outside ViewClickListener's 0..9 cases: its default branch, the save click. */
        const val DEFAULT_CODE = 10
    }
}

/*
 * Shows a wheel picker of strings and reports the chosen index and text back to the launcher that
 * opened it. OptionsLauncher.launch stores itself in a static slot and starts the activity with
 * the list and the initial index as extras. The new instance takes that slot as its state, fills
 * the picker from the extras, and on select calls onSelected and then finishes. onDestroy clears
 * the slot only while it still holds this instance's launcher.
 */
package com.alsabex.selfcare.noncircles.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.settings.SettingsHost
import basedialog.SettingsState
import com.alsabex.selfcare.tw.R

class OptionsPickerDialog: SettingsHost() {

    companion object {
        const val requestCode = 0
    }

    class OptionsLauncher(
        private val options: ArrayList<String>,
        private val selectedId: Int,
        val onSelected: (Int, String) -> Unit
    ): SettingsState() {

        fun launch(context: Context){

            // Must come before startActivity, because the dialog reads pendingInstance when it is
            // constructed.
            pendingInstance = this

            Intent(context, OptionsPickerDialog::class.java).apply {
                // Needed when context is not an Activity, such as an application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putStringArrayListExtra(
                    "options_picker_list", options
                )
                putExtra("options_selected_id", selectedId)
                context.startActivity(this)
            }
        }

        companion object {
            var pendingInstance: OptionsLauncher? = null
        }
    }

    private var state      = OptionsLauncher.pendingInstance
    @JvmField var options: List<String> = ArrayList()

    /** The launcher that opened this dialog, read by the Java click dispatcher. */
    fun getOptionsLauncher(): OptionsLauncher? = state

    override val titleText: String?
        get() = state?.title ?: getString(R.string.option_select_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = findViewById<View>(android.R.id.content)
        mViewHolder = ViewHolder(view)

        if (intent.hasExtra("options_picker_list")){
            options = intent.getStringArrayListExtra("options_picker_list") ?: ArrayList()

            mViewHolder.picker.apply {
                this.minValue = 0
                this.maxValue = options.size - 1
                this.wrapSelectorWheel = false
                // The picker value is an index into these labels, e.g. value 1 over ["A","B","C"]
                // shows and reports "B".
                this.displayedValues = options.toTypedArray()
            }
        }

        if (intent.hasExtra("options_selected_id")){
            val selectedId = intent.getIntExtra("options_selected_id", 0)
            // With wrapping off, NumberPicker clamps the value to minValue..maxValue, so 5 with
            // three options selects index 2.
            mViewHolder.picker.value = selectedId
        }

        mViewHolder.selectButton.setOnClickListener {
            val pickerValue = mViewHolder.picker.value
            val valueText   = mViewHolder.picker.displayedValues[pickerValue]

            state?.onSelected?.invoke(pickerValue, valueText)
            finish()
        }
    }

    override fun onDestroy() {
        // The identity check keeps a launcher from a newer launch that replaced the slot before
        // this one was destroyed. A destroy that is not finishing, such as a rotation, keeps the
        // slot for the recreated instance.
        if (isFinishing && OptionsLauncher.pendingInstance === state) {
            OptionsLauncher.pendingInstance = null
        }
        super.onDestroy()
    }

    override val layoutId: Int
        get() = R.layout.options_dialog_picker

    lateinit var mViewHolder: ViewHolder

    class ViewHolder(view: View) {
        val picker: NumberPicker = view.findViewById(R.id.options_dialog_picker_selector)
        val selectButton: TextView = view.findViewById(R.id.options_dialog_picker_select_button)
    }
}

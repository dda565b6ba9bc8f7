/*
 * A vertical column of an optional label, a Spinner and a "mandatory field" error line, with the
 * label and error hidden until asked for. Adapter, selection and listener calls pass straight to
 * the inner spinner. Enabling or disabling the view also enables or disables the spinner.
 */
package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.alsabex.selfcare.tw.R

/**
 * A labelled drop-down of the order forms that can show a "required" error under it.
 */
class SpinnerErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val labelView = TextView(context)
    private val spinner = Spinner(context)
    private val errorView = TextView(context)

    /**
     * Children are added label, spinner, error, so the error always sits under the spinner it
     * refers to.
     */
    init {
        orientation = VERTICAL
        // GONE rather than INVISIBLE, so a drop-down without a label takes no space for one until
        // setLabel is called.
        labelView.visibility = View.GONE
        errorView.setText(R.string.sphere_shop_mandatory_field)
        errorView.setTextColor(context.getColor(android.R.color.holo_red_dark))
        errorView.visibility = View.GONE
        addView(labelView)
        addView(spinner)
        addView(errorView)
    }

    fun setLabel(label: String) {
        labelView.text = label
        labelView.visibility = View.VISIBLE
    }

    fun setAdapter(adapter: ArrayAdapter<*>) {
        spinner.adapter = adapter
    }

    fun setSelection(position: Int) {
        spinner.setSelection(position)
    }

    /**
     * Both overloads write the spinner's single listener slot, so whichever is set last replaces
     * the other.
     */
    fun setSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        spinner.onItemSelectedListener = listener
    }

    /** The listener gets the position of each item the user picks. */
    fun setSelectedListener(listener: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = listener(position)
            // Clearing the selection is ignored, so the lambda only ever receives a picked
            // position.
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setShowError(show: Boolean) {
        errorView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A LinearLayout's enabled state does not reach its children, so the spinner must be switched
     * on its own or it would stay tappable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        spinner.isEnabled = enabled
    }
}

package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.sphere.model.ResidentialAddress

/**
 * The address form of the order screens: address lines, unit number, postal code and, unless it
 * is a residential address, the recipient's name. Every edit reports the address as typed, or
 * null while a required field (first line, postal code) is empty.
 */
class SphereAddressBlock @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val line1EditText = EditText(context)
    private val line2EditText = EditText(context)
    private val unitEditText = EditText(context)
    @JvmField
    val _zipcodeEditText = EditText(context)
    private val recipientEditText = EditText(context)
    private var city: String? = null
    private var country: String? = null
    private var callback: ((ResidentialAddress?) -> Unit)? = null
    private var filling = false

    init {
        orientation = VERTICAL
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!filling) callback?.invoke(currentAddress())
            }
        }
        for (field in listOf(recipientEditText, line1EditText, line2EditText, unitEditText, _zipcodeEditText)) {
            field.addTextChangedListener(watcher)
            addView(field)
        }
    }

    fun setOnAddressUpdateCallback(callback: (ResidentialAddress?) -> Unit) {
        this.callback = callback
    }

    /** A residential address has no recipient name, so its field is hidden and not reported. */
    fun setResidential(residential: Boolean) {
        recipientEditText.visibility = if (residential) View.GONE else View.VISIBLE
        callback?.invoke(currentAddress())
    }

    /** Fills the fields from [address] (null clears them), then reports it once. */
    fun setAddress(address: ResidentialAddress?) {
        filling = true
        line1EditText.setText(address?.addressLine1)
        line2EditText.setText(address?.addressLine2)
        unitEditText.setText(address?.unitNumber)
        _zipcodeEditText.setText(address?.postalCode)
        recipientEditText.setText(address?.recipientName)
        city = address?.city
        country = address?.country
        filling = false
        callback?.invoke(currentAddress())
    }

    private fun currentAddress(): ResidentialAddress? {
        val line1 = line1EditText.text.toString().trim()
        val zip = _zipcodeEditText.text.toString().trim()
        if (line1.isEmpty() || zip.isEmpty()) return null
        val recipient = recipientEditText.text.toString().trim()
            .takeIf { recipientEditText.visibility == View.VISIBLE && it.isNotEmpty() }
        return ResidentialAddress(line1, line2EditText.text.toString().trim().ifEmpty { null },
            unitEditText.text.toString().trim().ifEmpty { null }, city, zip, country, recipient)
    }
}

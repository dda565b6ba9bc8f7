package com.alsabex.selfcare.ui.bonus

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alsabex.selfcare.data.model.BaseDataModel
import com.alsabex.selfcare.tw.R
import profile.BaseProfileItem

/**
 * The promo code card of the bonus lists: a code input whose apply button hands the code to the
 * listener, then shows the outcome once the screen reports it.
 */
class PromoCodeCard(context: Context, private val listener: PromoCodeListener) : BaseProfileItem() {

    /** Receives the code the user asked to apply. */
    interface PromoCodeListener {
        fun onApplyPromo(promoCode: String)
    }

    /** The name the promo code screen uses for the same callback. */
    interface Listener : PromoCodeListener

    /** The card's views; the watcher enables apply only for a non-blank code. */
    inner class Views(@JvmField val root: View) {
        @JvmField val promoInput: EditText = root.findViewById(R.id.promo_code_input)
        @JvmField val applyButton: Button = root.findViewById(R.id.promo_code_apply)
        @JvmField val statusText: TextView = root.findViewById(R.id.promo_code_status)
        @JvmField val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applyButton.isEnabled = !s.isNullOrBlank()
                statusText.visibility = View.GONE
            }
        }
        val codeInput: EditText get() = promoInput
        val codeWatcher: TextWatcher get() = textWatcher
    }

    @JvmField
    val views = Views(LayoutInflater.from(context).inflate(R.layout.card_promo_code, null, false))

    init {
        views.promoInput.addTextChangedListener(views.textWatcher)
        views.applyButton.setOnClickListener {
            views.applyButton.isEnabled = false
            listener.onApplyPromo(views.promoInput.text.toString().trim())
        }
    }

    /** Fills the input with [promoCode], cursor at the end. */
    fun setPromoCode(promoCode: String?) {
        views.promoInput.setText(promoCode ?: "")
        views.promoInput.setSelection(views.promoInput.length())
    }

    fun setValueWithMask(promoCode: String?) = setPromoCode(promoCode)

    /** An applied code is cleared and confirmed; a rejected one stays for editing. */
    fun onPromoResult(success: Boolean) {
        if (success) {
            views.promoInput.setText("")
            views.statusText.setText(R.string.promo_applied_success)
            views.statusText.visibility = View.VISIBLE
        } else {
            views.applyButton.isEnabled = views.promoInput.length() > 0
        }
    }

    fun onPromoApplied(redeemed: Boolean) = onPromoResult(redeemed)

    /** Re-enables apply; an invalid code is selected so the user can retype it. */
    fun onPromoError(invalidCode: Boolean) {
        views.applyButton.isEnabled = views.promoInput.length() > 0
        if (invalidCode) views.promoInput.selectAll()
    }

    fun onPromoRejected(invalidCode: Boolean) = onPromoError(invalidCode)

    override fun getLayoutId(): Int = R.layout.card_promo_code

    override fun getView(convertView: View?, inflater: LayoutInflater, parent: ViewGroup?): View = views.root

    override fun onDataChanged(model: BaseDataModel?) {}
}

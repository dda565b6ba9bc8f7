package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One action button of the card dashboard (activate, CVV, ...): a centred label whose text the
 * screen sets and changes, e.g. for the CVV countdown.
 */
class CardActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }
}

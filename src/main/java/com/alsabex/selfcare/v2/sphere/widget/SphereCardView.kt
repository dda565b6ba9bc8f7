package com.alsabex.selfcare.v2.sphere.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alsabex.selfcare.v2.sphere.service.model.Card

/**
 * The card face on the card dashboard: number, holder name and expiry of the shown card, and its
 * CVV while one is revealed.
 */
class SphereCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    private val numberView = TextView(context)
    private val nameView = TextView(context)
    private val expiryView = TextView(context)
    private val cvvView = TextView(context)

    init {
        val pad = (16 * resources.displayMetrics.density).toInt()
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(numberView)
            addView(nameView)
            addView(expiryView)
            addView(cvvView)
        })
    }

    /** Shows the card; the display number, when loaded, wins over the raw one. */
    fun setCard(card: Card?) {
        numberView.text = card?.displayNumber ?: card?.number
        nameView.text = card?.userName
        expiryView.text = card?.expiry
        cvvView.text = card?.cvvDetails?.let { "CVV " + it.cvv }
    }
}

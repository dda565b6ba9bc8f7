package com.alsabex.selfcare.noncircles.ui.soltavia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.eventbooking.TicketType
import com.alsabex.selfcare.tw.R

/**
 * The ticket type rows of the seat selection screen. [quantities] holds, per ticket type, the index
 * of the picked entry in that type's quantity options; [selectedTotal] is the number of tickets
 * picked over all types, which may not exceed [maxTotal].
 */
class EventTicketTypesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told whenever a ticket type's picked quantity changes. */
    interface Listener {
        fun onQuantitiesChanged(quantities: Map<TicketType, Int>)
    }

    @JvmField
    var listener: Listener? = null

    @JvmField
    val quantities = HashMap<TicketType, Int>()

    @JvmField
    var selectedTotal = 0

    @JvmField
    var maxTotal = 0

    init {
        orientation = VERTICAL
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** The picked option index for [ticketType]; 0 (no tickets) when none was picked. */
    fun getSelectedCount(ticketType: TicketType): Int = quantities[ticketType] ?: 0

    /** Tells the user that no more than [maxTotal] tickets can be picked. */
    fun showMaxReached() {
        Toast.makeText(context, "${context.getString(R.string.you_can_only_have_a_maximum)} $maxTotal",
            Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The id of rows built in code. */
        const val DEFAULT_ID = View.NO_ID
    }
}

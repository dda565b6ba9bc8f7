package com.alsabex.selfcare.noncircles.ui.soltavia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.eventbooking.SeatOfferData
import app.soltavia.views.ActionClickListener
import app.soltavia.views.QuantitySegues
import app.ui.listeners2.ClickActionListener
import com.alsabex.selfcare.tw.R

/**
 * The quantity picker and the seat sets offered for it on the seat selection screen; one offered
 * set is picked with a radio row.
 */
class EventSeatOfferView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Told when a seat set is picked, or a quantity is picked (while seats are offered) or applied. */
    interface Listener {
        fun onSeatSelected()
        fun onQuantitySelected(segues: QuantitySegues?)
        fun onQuantityApplied(quantity: Int)
    }

    @JvmField var listener: Listener? = null
    @JvmField val seatViews = ArrayList<View>()
    @JvmField var selectedOffer: SeatOfferData? = null
    @JvmField var selectedSet: SeatOfferData.OfferedSet? = null
    private var selectedQty: Int? = null
    private val qtyButton: TextView
    private val rowsView: LinearLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_event_seat_offer, this, true)
        qtyButton = findViewById(R.id.selectQtyBtn)
        rowsView = findViewById(R.id.seatRowsContainer)
        qtyButton.setOnClickListener(ActionClickListener(this, (1..12).map { it.toString() }, 0))
    }

    fun getSelectedQty(): Int? = selectedQty

    /** Takes [quantity] as the number of seats wanted and asks the listener for an offer. */
    fun applyQuantity(quantity: Int) {
        selectedQty = quantity
        qtyButton.text = quantity.toString()
        listener?.onQuantityApplied(quantity)
    }

    /** Shows the seat sets of [data], none picked. */
    fun setSeatOfferedData(data: SeatOfferData) {
        clearRows()
        selectedOffer = data
        for (set in data.offeredSets) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_event_seat_offer, rowsView, false)
            row.findViewById<TextView>(R.id.seatNumberSet).text = set.label ?: set.seatIds.joinToString(", ")
            row.setOnClickListener(ClickActionListener(this, set, 2))
            seatViews.add(row)
            rowsView.addView(row)
        }
    }

    /** Drops the offer once its seats were given back. */
    fun refresh() {
        clearRows()
        selectedOffer = null
    }

    private fun clearRows() {
        seatViews.clear()
        rowsView.removeAllViews()
        selectedSet = null
    }

    /** Every seat held by the current offer. */
    fun getSeatsOffered(): List<Long> = selectedOffer?.offeredSets.orEmpty().flatMap { it.seatIds }

    fun getSelectedSeatSet(): SeatOfferData.OfferedSet? = selectedSet

    fun getSelectedSeats(): ArrayList<Long> = ArrayList(selectedSet?.seatIds.orEmpty())

    /** Offered seats outside the picked set, to be given back. */
    fun getSeatsToRelease(): ArrayList<Long> = ArrayList(getSeatsOffered() - getSelectedSeats())

    companion object {
        const val DEFAULT_ID = View.NO_ID
        const val INIT_MARKER = 0
    }
}

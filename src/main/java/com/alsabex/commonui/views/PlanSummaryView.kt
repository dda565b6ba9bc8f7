package com.alsabex.commonui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Plan summary card of the SIM order screens: one row per summary line, then the price and the
 * price that applies thereafter; shows a spinner until bound.
 */
class PlanSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** The summary rows; screens edit its items in place and notify it. */
    val adapter = SummaryAdapter()

    @JvmField
    val priceView = TextView(context)
    private val thereafterView = TextView(context)
    /** The "thereafter" price line, which Java callers set directly. */
    @JvmField val thereafterPriceView: TextView = thereafterView
    private val list = RecyclerView(context)
    private val loading = ProgressBar(context)

    val priceTitleText: String get() = priceView.text.toString()
    val thereafterPriceText: String get() = thereafterView.text.toString()

    init {
        orientation = VERTICAL
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        addView(loading)
        addView(list)
        addView(priceView)
        addView(thereafterView)
    }

    fun showLoading() {
        loading.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    /** Multi-SIM selection: the lines, the price for the chosen count and the monthly price after. */
    fun bind(planId: String?, items: List<String>, price: String, addonId: String?, hasSims: Boolean, subtitle: String) {
        show(items, price, subtitle)
    }

    /** Order summary: plan features, price, and the promo/total lines when given. */
    fun bind(planName: String?, features: List<String>, price: String?, planType: String, promo: String?, total: String?) {
        show(listOfNotNull(planName) + features + listOfNotNull(promo), price ?: "", total ?: "")
    }

    /** Family plan selection: the lines and the price (banner and tick icons are not drawn here). */
    fun showSummary(bannerUrl: String?, items: List<String>, price: String, tickIcon: String?) {
        show(items, price, "")
    }

    /** Order summary of a family plan: the line numbers and reference, the plan lines and its price. */
    fun setSummary(details: List<String>, orderRef: String?, phoneNumber: String?, price: String) {
        show(listOfNotNull(phoneNumber, orderRef) + details, price, "")
    }

    /** Shows the bound content in place of the spinner. */
    fun render() {
        loading.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    private fun show(items: List<String>, price: String, thereafter: String) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        priceView.text = price
        thereafterView.text = thereafter
        render()
    }

    class SummaryAdapter : RecyclerView.Adapter<SummaryAdapter.Row>() {
        @JvmField
        val items = ArrayList<String>()

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

        override fun onBindViewHolder(holder: Row, position: Int) {
            holder.text.text = items[position]
        }

        override fun getItemCount() = items.size
    }
}

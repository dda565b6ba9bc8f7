/*
 * Adapter that shows country and rate pairs in a RecyclerView. Each row is inflated once per
 * holder and bound by position from the list given at construction. The list is read but never
 * changed.
 */
package app.callbacks5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/**
 * The list is held as given, and the item count is its size.
 */
class RoamingRatesAdapter(val rates: List<RoamingCarrier>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return rates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only creates RateViewHolder.
        val ratesViewHolder = holder as RateViewHolder
        ratesViewHolder.countryView.text = rates[position].country
        ratesViewHolder.rateView.text = rates[position].rate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cc_offline_roaming_top_countries_list_item, parent, false)
        return RateViewHolder(inflatedView)
    }

    inner class RateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countryView: TextView = view.findViewById(R.id.country)
        val rateView: TextView = view.findViewById(R.id.rate)
    }

    /**
     * This nested type shares its name with the one in RoamingCarrierAdapter but is a separate
     * class, and its second field is the rate.
     */
    data class RoamingCarrier(
        val country: CharSequence,
        val rate: CharSequence
    )
}

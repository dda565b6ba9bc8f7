/*
 * Adapter that lists one preferred carrier per country. Each row binds the country and carrier
 * text for its position, and rows alternate between grey and white backgrounds.
 */
package app.callbacks5

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

/**
 * context must be non-null by the time rows are bound, because binding dereferences it with !!.
 */
class RoamingCarrierAdapter(
    val carriers: ArrayList<RoamingCarrier>,
    val context: Context?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return carriers.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates CarrierViewHolder.
        val carrierViewHolder = holder as CarrierViewHolder
        carrierViewHolder.countryView.text = carriers[position].country
        carrierViewHolder.carrierView.text = carriers[position].carrier
        // Even positions get divider_grey and odd positions get white, so position 0 is grey, 1 is
        // white and 2 is grey.
        carrierViewHolder.rowLayout.setBackgroundColor(
            context!!.resources.getColor(
                if (position % 2 == 0) R.color.divider_grey
                else R.color.white
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
            .inflate(R.layout.cc_offline_roaming_partner_list_item, parent, false)
        return CarrierViewHolder(inflater)
    }

    /**
     * Row views are looked up once per holder, so binding only sets text and color.
     */
    inner class CarrierViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowLayout: LinearLayout = view.findViewById(R.id.llRow)
        val countryView: TextView = view.findViewById(R.id.tvCountry)
        val carrierView: TextView = view.findViewById(R.id.tvPreferredCarrier)
    }

    /**
     * Nested type, distinct from RoamingRatesAdapter.RoamingCarrier; its second field is the
     * carrier.
     */
    data class RoamingCarrier(
        val country: CharSequence,
        val carrier: CharSequence
    )
}

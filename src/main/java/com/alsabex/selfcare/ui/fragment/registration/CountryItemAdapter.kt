/*
 * Feeds a RecyclerView of countries in one of two layouts. In show-all mode each position is one
 * country. Otherwise a header sits at position 0 and a footer button at the end, with the top
 * countries between them. The footer button switches to the full list. CountryFilter reads
 * allCountries and showAllCountries and rewrites visibleItems, so filtered results always use the
 * show-all layout.
 */
package com.alsabex.selfcare.ui.fragment.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apimodels.CountryModel
import com.alsabex.selfcare.tw.R

class CountryItemAdapter(private val selectedIso: String?, @JvmField val onCountryClick: (CountryModel, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Both lists are replaced together by updateCountries; allCountries is also what CountryFilter
     * searches.
     */
    var topCountries: List<CountryModel> = emptyList()
    var allCountries: List<CountryModel> = emptyList()

    private val countryFilter by lazy { CountryFilter(this) }

    /**
     * True means rows map one-to-one onto visibleItems; false adds the header and footer around
     * them.
     */
    var showAllCountries: Boolean = true

    /**
     * Rows actually shown, rewritten by showCountries and by CountryFilter.publishResults.
     */
    var visibleItems: MutableList<CountryModel> = ArrayList()

    fun updateCountries(
        topCountries: List<CountryModel>,
        allCountries: List<CountryModel>,
        showAll: Boolean
    ) {
        this.topCountries = topCountries
        this.allCountries = allCountries
        showCountries(showAll)
    }

    /**
     * Picks the full or the top list, then redraws everything.
     */
    fun showCountries(showAll: Boolean) {
        showAllCountries = showAll
        visibleItems.clear()
        visibleItems.addAll(if (showAll) allCountries else topCountries)
        notifyDataSetChanged()
    }

    override fun getFilter(): CountryFilter {
        return countryFilter
    }

    override fun getItemCount(): Int {
        // With 3 top countries and showAllCountries false there are 5 rows: header 0, countries
        // 1–3, footer 4.
        return if(showAllCountries) visibleItems.size else visibleItems.size + 2
    }

    enum class ViewTypes {
        HEADER, CONTENT, FOOTER
    }

    override fun getItemViewType(position: Int): Int {
        return if(showAllCountries) {
            ViewTypes.CONTENT.ordinal
        } else {
            when (position) {
                0 -> ViewTypes.HEADER.ordinal
                // The footer is one past the last country; an empty top list gives header 0 and
                // footer 1.
                visibleItems.size + 1 -> ViewTypes.FOOTER.ordinal
                else -> ViewTypes.CONTENT.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(showAllCountries) {
            (holder as CountryViewHolder).bind(visibleItems[position])
        } else {
            timber.log.Timber.d("binding: $position as ${holder.itemViewType}")
            // Header and footer positions bind nothing; country rows shift back by one for the
            // header.
            if ((position > 0) && (position < visibleItems.size + 1)) {
                with(holder as CountryViewHolder) {
                    bind(visibleItems[position - 1])
                }
            }
        }
    }

    /**
     * Any type other than header or footer gets a country row, including every show-all position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ViewTypes.HEADER.ordinal -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_country_header,
                        parent,
                        false
                    )
                )
            }
            viewType == ViewTypes.FOOTER.ordinal -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_button_footer_view,
                        parent,
                        false
                    )
                )
            }
            else -> {
                CountryViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_country,
                        parent,
                        false
                    )
                )
            }
        }
    }

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameView = itemView.findViewById<TextView>(R.id.name)
        private val codeView = itemView.findViewById<TextView>(R.id.code_label)
        private val selectedIndicator = itemView.findViewById<ImageView>(R.id.selected_indicator)
        @JvmField var country: CountryModel? = null

        init {
            // Uses the country set by bind; in top mode the reported position counts the header,
            // so the first country is 1.
            itemView.setOnClickListener { onCountryClick(country!!, bindingAdapterPosition) }
        }

        fun bind(countryModel: CountryModel) {
            country = countryModel
            // The indicator shows only for the country whose iso equals selectedIso.
            val isSelected = selectedIso == countryModel.iso
            selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
            nameView.text = countryModel.name
            codeView.text = countryModel.codeLabel
        }
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<Button>(R.id.settings_button).setOnClickListener {
                // Turns on show-all mode, which drops the header and footer and lists every
                // country.
                showCountries(true)
            }
        }
    }

    companion object {
        /** Class-init markers Java dispatchers read for the country and footer rows. */
        const val CONTENT_TYPE = 0
        const val FOOTER_TYPE = 0
    }
}

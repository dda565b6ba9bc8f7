/*
 * Narrows the adapter's country list for a search query. Filtering reads the adapter's
 * allCountries and showAllCountries, and publishing overwrites visibleItems and redraws.
 */
package com.alsabex.selfcare.ui.fragment.registration

import android.widget.Filter
import apimodels.CountryModel

class CountryFilter(private val adapter: CountryItemAdapter) : Filter() {
    /**
     * An empty query returns the full list in show-all mode. Otherwise it returns null, so
     * publishResults does nothing and the header/footer view stays. A non-empty query keeps
     * countries whose name starts with it, ignoring case, or whose code label contains it, with
     * case: "ger" keeps "Germany".
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults? {
        return if (constraint.isNullOrEmpty()) {
            if(adapter.showAllCountries) {
                val filterResults = FilterResults()
                filterResults.values = adapter.allCountries
                filterResults.count = adapter.allCountries.size
                filterResults
            } else {
                null
            }
        } else {
            val filterResults = FilterResults()
            val filteredList = arrayListOf<CountryModel>()
            adapter.allCountries.forEach {
                if(it.name!!.startsWith(constraint, true) || it.codeLabel!!.contains(constraint)) {
                    filteredList.add(it)
                }
            }
            filterResults.count = filteredList.size
            filterResults.values = filteredList
            filterResults
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results?.apply {
            // Any published result switches the adapter to plain rows with no header or footer;
            // from then on an empty query restores the full list.
            adapter.showAllCountries = true
            adapter.visibleItems.clear()
            adapter.visibleItems.addAll(values as List<CountryModel>)
            adapter.notifyDataSetChanged()
        }

    }
}

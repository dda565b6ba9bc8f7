/*
 * An android.widget.Filter over SphereCountriesAdapter. performFiltering builds the matching list
 * from adapter.countries, and publishResults stores it in filteredCountries and tells the adapter
 * whether a query is active.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect

import android.widget.Filter
import model.SphereCountry

/**
 * Filters the adapter's countries by a case-insensitive name prefix; an empty query shows the
 * unfiltered list again.
 */
class CountryFilter(private val adapter: SphereCountriesAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val matches = if (constraint.isNullOrEmpty()) adapter.countries
        else adapter.countries.filter { it.name?.startsWith(constraint, true) == true }
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        adapter.filteredCountries = results?.values as? List<SphereCountry> ?: emptyList()
        adapter.setFiltered(!constraint.isNullOrEmpty())
    }
}

/*
 * Lists countries with their exchange rate against a base currency in a RecyclerView. In the
 * normal mode it adds a header row at position 0 and a footer row after the last country. In
 * filtered mode it shows filteredCountries with no header or footer. setFiltered copies the chosen
 * source list into displayedCountries, and every count, view type and bind reads from that copy.
 * Callers must assign countries or filteredCountries, plus baseCurrency, before calling
 * setFiltered and binding rows.
 */
package com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import countrylist.CountryClickListener
import databinding.ItemSphereCountryBinding
import databinding.ListButtonFooterViewBinding
import databinding.ListItemCountryHeaderBinding
import app.image.ImageLoader
import app.observer.ViewClickHandler
import model.ForexRate
import app.sphere.model.MoneyAmount
import model.SphereCountry
import app.ui.holder.BaseViewHolder

class SphereCountriesAdapter(val onCountryClick: (Pair<SphereCountry, ForexRate?>, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val displayedCountries: MutableList<SphereCountry> = mutableListOf()
    /**
     * Public fields; assigning them changes nothing on screen until setFiltered copies them into
     * displayedCountries.
     */
    @JvmField var filteredCountries: List<SphereCountry> = emptyList()
    @JvmField var filtered = false

    @JvmField var countries: List<SphereCountry> = emptyList()

    lateinit var baseCurrency: MoneyAmount
    @JvmField var forexRates: Map<String, MoneyAmount>? = null

    /**
     * Built on the first getFilter call and the same instance is returned afterwards.
     */
    private val countryFilter by lazy { CountryFilter(this) }

    fun setFiltered(flag: Boolean) {
        filtered = flag
        displayedCountries.clear()
        // Copies the elements, so later changes to the source list are not shown until setFiltered
        // runs again.
        displayedCountries.addAll(if (filtered) filteredCountries else countries)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewTypes.HEADER.ordinal) {
            HeaderViewHolder(ListItemCountryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else if (viewType == ViewTypes.FOOTER.ordinal){
            FooterViewHolder(ListButtonFooterViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            CountryViewHolder(ItemSphereCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The filtered check comes first, so no header or footer type is produced in filtered
        // mode. Example unfiltered with 3 countries: position 0 is the header, 1 to 3 are content
        // and 4 is the footer.
        return if (filtered) ViewTypes.CONTENT.ordinal
            else if (position == 0) ViewTypes.HEADER.ordinal
            else if (position == displayedCountries.size + 1) ViewTypes.FOOTER.ordinal
            else ViewTypes.CONTENT.ordinal
    }

    override fun getItemCount(): Int {
        // Header and footer rows are only shown when the list is not filtered
        return if (filtered) displayedCountries.size else displayedCountries.size + 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (filtered) {
            (holder as BaseViewHolder).bind(buildItemData(position), position)
        } else if (position > 0 && position < displayedCountries.size + 1) {
            (holder as BaseViewHolder).bind(buildItemData(position - 1), position - 1)
        }

    }

    private fun buildItemData(position: Int): CountryViewHolderData {
        val country = displayedCountries[position]
        // A null rate map or a currency code missing from it gives a null rate, which is passed on
        // to ForexRate as is.
        val forexRate: MoneyAmount? = forexRates?.get(country.currencyCode)
        // baseCurrency is lateinit, so binding a row before it is set throws.
        val forex = ForexRate(baseCurrency, forexRate)
        return CountryViewHolderData(country, forex)
    }

    inner class CountryViewHolder(private val binding: ItemSphereCountryBinding) : BaseViewHolder(binding) {
        override fun bind(item: Any, position: Int) {
            item as CountryViewHolderData
            ImageLoader.with(binding.flag).load(item.country.flag.imageUrl).fitCenter().into(binding.flag)
            binding.countryName.text = item.country.name
            binding.forexText.text = item.forex.formattedRate()
            // A new listener is attached on every bind, replacing the one left from the row's
            // previous data.
            binding.root.setOnClickListener(CountryClickListener(this@SphereCountriesAdapter, item, this))
        }
    }

    inner class HeaderViewHolder(private val binding: ListItemCountryHeaderBinding) : BaseViewHolder(binding) {
        override fun bind(item: Any, position: Int) {
            item as CountryViewHolderData
        }
    }

    inner class FooterViewHolder(private val binding: ListButtonFooterViewBinding) : BaseViewHolder(binding) {
        override fun bind(item: Any, position: Int) {
            item as CountryViewHolderData
        }

        init {
            // Wired once when the footer holder is created rather than on each bind.
            binding.root.findViewById<Button>(R.id.settings_button).setOnClickListener(ViewClickHandler(this@SphereCountriesAdapter, 9))
        }
    }

    /**
     * The ordinals serve as the integer view types, so reordering the entries changes those values
     * throughout the adapter.
     */
    enum class ViewTypes {
        HEADER,
        CONTENT,
        FOOTER
    }

    data class CountryViewHolderData(val country: SphereCountry,
                                     val forex: ForexRate)
}

package countrylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.v2.sphere.view.dashboard.countryselect.SphereCountriesAdapter

/**
 * A tap on a country row hands the country and its rate, with the row's position, to the
 * adapter's click callback.
 */
class CountryClickListener(
    private val adapter: SphereCountriesAdapter,
    private val item: SphereCountriesAdapter.CountryViewHolderData,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onCountryClick(Pair(item.country, item.forex), holder.adapterPosition)
    }
}

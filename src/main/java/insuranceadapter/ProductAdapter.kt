package insuranceadapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.insurance.model.InsuranceProduct

/**
 * Spinner adapter of the insurable device models; position 0 is the [hint] row ("nothing selected").
 */
class ProductAdapter(private val hint: String) : BaseAdapter() {

    /** One product per model, filled by the product-list consumer. */
    @JvmField
    val items = ArrayList<InsuranceProduct>()

    override fun getCount(): Int = items.size + 1

    override fun getItem(position: Int): InsuranceProduct? = items.getOrNull(position - 1)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: android.view.LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) as TextView
        view.text = getItem(position)?.model ?: hint
        return view
    }
}

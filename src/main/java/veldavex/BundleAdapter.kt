/*
 * Shows a list of discount add-ons as card rows with title, description and product value, and
 * reports a tapped row's add-on through onItemClick. The row equal to selectedAddon gets a
 * different background colour. onCreateViewHolder looks up each child view itself and fails with
 * the first missing ID. onBindViewHolder fills those views for each position.
 */
package veldavex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.selfcare.tw.R
import databinding.BottomSheetBoostBundleItemBinding

class BundleAdapter(
    val onItemClick: (DiscountAddon) -> Unit,
    val bundles: List<DiscountAddon>
) : RecyclerView.Adapter<BundleAdapter.BundleViewHolder>() {

    /**
     * Set from outside; rows only show a new value after they are rebound.
     */
    var selectedAddon: DiscountAddon? = null

    override fun getItemCount(): Int = bundles.size

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) {
        val bundle = bundles[position]

        holder.binding.apply {
            // Set on every bind, so a recycled row reports the add-on it currently shows.
            root.setOnClickListener {
                onItemClick(bundle)
            }
            // Selection is tested with ==, so any equal add-on is highlighted.
            val bg = ContextCompat.getDrawable(
                root.context,
                if (selectedAddon == bundle) {
                    R.color.circlesSeconday_01LightWhite
                } else {
                    R.color.white
                }
            )

            root.background = bg
        }

        with(holder.binding) {
            bundleTitle.text = bundle.title
            bundleDescription.text = bundle.description
            bundleProductValue.text = bundle.productValue
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bottom_sheet_boost_bundle_item, parent, false)
        // Id of the first child view that could not be found
        var missingId = R.id.bundle_description
        // Lookups run in the order description, product value, title, and missingId is advanced
        // before each one. So if the description exists but the product value does not, the
        // message names bundle_product_value.
        val bundleDescription = ViewBindings.findChildViewById<TextView>(view, R.id.bundle_description)
        if (bundleDescription != null) {
            missingId = R.id.bundle_product_value
            val bundleProductValue = ViewBindings.findChildViewById<TextView>(view, R.id.bundle_product_value)
            if (bundleProductValue != null) {
                missingId = R.id.bundle_title
                val bundleTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bundle_title)
                if (bundleTitle != null) {
                    val binding = BottomSheetBoostBundleItemBinding(
                        view as CardView,
                        bundleDescription,
                        bundleProductValue,
                        bundleTitle
                    )
                    return BundleViewHolder(binding)
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    inner class BundleViewHolder(val binding: BottomSheetBoostBundleItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Class-init marker the Java click listener reads (inner holders cannot hold constants). */
        const val VIEW_TYPE = 0
    }
}

/*
 * Lists the user's insurance products as bare TextViews, one row per product in list order; each
 * bind sets the row's text and a click listener built from the product, the controller and the
 * kind 1.
 */
package app.profile

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ProfileViewModel
import insurance3.InsuranceDetails.InsuranceData.Product

/** The insurance policies (products) the user holds, listed on the profile's insurance card; a tap opens the product (#2043). */
class InsurancePolicyAdapter(val context: Context, val policies: List<Product>, val controller: ProfileViewModel) :
    RecyclerView.Adapter<InsurancePolicyAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = policies.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // With a null title the product id is shown as text; if both are null the row is empty.
        holder.text.text = policies[position].title ?: policies[position].productId?.toString()
        // Each bind replaces the listener a recycled holder kept from its previous row, so a tap
        // always acts on the product now shown.
        holder.text.setOnClickListener(bills.ui.ActionClickListener(policies[position], controller, 1))
    }
}

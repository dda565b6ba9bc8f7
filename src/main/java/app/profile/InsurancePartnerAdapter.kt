/*
 * Lists insurance partners as bare TextViews, one row per partner in list order; RecyclerView
 * reads the count from partners, builds each holder's TextView from the adapter's context, and
 * sets its text in onBindViewHolder.
 */
package app.profile

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.ProfileViewModel
import insurance3.InsuranceDetails.InsuranceData.Partner

/** The insurance partners listed on the profile's insurance card, one title line each. */
class InsurancePartnerAdapter(val context: Context, val partners: List<Partner>, val controller: ProfileViewModel) :
    RecyclerView.Adapter<InsurancePartnerAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = partners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A partner with a null title shows its name instead; if both are null the row shows no
        // text.
        holder.text.text = partners[position].title ?: partners[position].name
    }
}

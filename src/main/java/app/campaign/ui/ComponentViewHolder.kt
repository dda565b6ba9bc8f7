/*
 * Base row holder: each subclass fills its views from one campaign component in bind.
 */
package app.campaign.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.campaign.model.CampaignComponents

abstract class ComponentViewHolder<T : CampaignComponents.Component>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}

/*
 * Shows a list of campaign components in a RecyclerView by turning each component's type string
 * into one of four row kinds: image banner, plain description, styled HTML text, or an empty
 * placeholder. getItemViewType picks the kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder passes the component to that holder's bind. Null components and unknown types
 * get the empty row, which binds nothing. addItems replaces the whole list and redraws every row,
 * with no per-item diffing.
 */
package app.campaign.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.campaign.model.CampaignComponents
import app.image.ImageLoader
import textstyle.toStyledText as toSpanned
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltEnums.QuiltComponents

class CampaignPageAdapter(private var campaignPageComponentsList: List<CampaignComponents.Component?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = campaignPageComponentsList.size

    /** Replaces the shown components and redraws the list. */
    fun addItems(items: List<CampaignComponents.Component?>) {
        campaignPageComponentsList = items
        notifyDataSetChanged()
    }

    // View types: 1 image, 2 description, 3 HTML text, 0 empty row.
    override fun getItemViewType(position: Int): Int {
        // A null entry, or one whose type() is null, returns 0 before the when runs.
        val type = campaignPageComponentsList[position]?.type() ?: return 0
        return when (type) {
            QuiltComponents.IMAGE.value() -> 1
            QuiltComponents.DESCRIPTION.value() -> 2
            QuiltComponents.HTML_TEXT.value() -> 3
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_image_banner, parent, false))
            2 -> DescriptionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_desc_text, parent, false))
            // HTML text reuses the description layout and its tv_description view; only the
            // binding differs.
            3 -> HtmlTextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_desc_text, parent, false))
            else -> EmptyViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ComponentViewHolder<CampaignComponents.Component>).let {
            campaignPageComponentsList[position]?.let { item -> holder.bind(item) }
        }
    }

    inner class EmptyViewHolder(view: View) : ComponentViewHolder<CampaignComponents.Component>(view) {
        override fun bind(item: CampaignComponents.Component) {}
    }

    inner class ImageViewHolder(view: View) : ComponentViewHolder<CampaignComponents.Component>(view) {
        private var imageView: ImageView = view.findViewById(R.id.iv_header)

        override fun bind(item: CampaignComponents.Component) {
            // Each bind starts a new load into the same view, so a recycled row shows the image of
            // the component it now holds.
            ImageLoader.with(imageView)
                .load(item.content()?.imageUrl())
                .into(imageView)
        }
    }

    inner class DescriptionViewHolder(view: View) : ComponentViewHolder<CampaignComponents.Component>(view) {
        private var descriptionView: TextView = itemView.findViewById(R.id.tv_description)

        override fun bind(item: CampaignComponents.Component) {
            // With no content the text becomes null, which clears any text left from the row's
            // earlier use.
            descriptionView.text = item.content()?.description()
        }
    }

    inner class HtmlTextViewHolder(view: View) : ComponentViewHolder<CampaignComponents.Component>(view) {
        private var htmlTextView: TextView = view.findViewById(R.id.tv_description)

        override fun bind(item: CampaignComponents.Component) {
            // Missing content or HTML sets null, which clears the row; otherwise the HTML is
            // turned into styled text.
            htmlTextView.text = item.content()?.let { content ->
                content.htmlText()?.toSpanned()
            }
        }
    }
}

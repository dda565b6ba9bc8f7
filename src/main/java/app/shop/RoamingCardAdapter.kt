/*
 * Shows the products of a ShopCategory as image cards with rounded corners. Tapping a card passes
 * that product's attachment image URL to the UrlSelectionListener. When items, or its product
 * list, is null, the list is empty.
 */
package app.shop

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.shop.models.ShopCategory
import com.alsabex.selfcare.tw.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.image.ImageLoader
import com.bumptech.glide.request.RequestOptions

class RoamingCardAdapter(var items: ShopCategory?, private val listener: UrlSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return items?.products?.size ?: 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var data = items?.products?.get(position)
        (viewHolder as RoamingCardViewHolder).apply {
            // A missing image URL becomes Uri.EMPTY, so the card shows only the placeholder
            // background.
            val imageUrl = data?.attachments?.imageUrl?.let { Uri.parse(it) } ?: Uri.EMPTY
            itemView.findViewById<ImageView>(R.id.roaming_card).apply {
                // RoundedCorners takes its radius in pixels, so the corners are 28 pixels on every
                // screen density.
                ImageLoader.with(this)
                        .asDrawable()
                        .load(imageUrl)
                        .placeholder(R.drawable.refer_card_bg)
                        .apply(RequestOptions().transform(RoundedCorners(28))).into(this)
            }

            itemView.findViewById<ImageView>(R.id.roaming_card).setOnClickListener {
                // A card whose product has no image URL does not call the listener when tapped.
                data?.attachments?.imageUrl?.let { url -> listener.onUrlSelected(url) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.fragment_shop_telco_row, parent, false)
        // The holder wraps the roaming_card view itself rather than the inflated row. Because
        // View.findViewById also matches the view it is called on, the lookups in onBindViewHolder
        // return this same view.
        return RoamingCardViewHolder(itemView.findViewById(R.id.roaming_card), listener)
    }

    class RoamingCardViewHolder(itemView: View, val listener: UrlSelectionListener) : RecyclerView.ViewHolder(itemView) {
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }
}

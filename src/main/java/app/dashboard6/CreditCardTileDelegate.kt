/*
 * Binds CreditCardCard items to a tile that shows a title, a card number, a card image and a
 * navigation arrow. createBinding checks for each required child view in turn and builds
 * CreditCardTileBinding by hand. bindItem fills the texts, loads both images, and makes the whole
 * tile clickable.
 */
package app.dashboard6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.CreditCardTileBinding
import app.feed.cards.CreditCardCard
import app.image.ImageLoader
import app.soltavia.views.MultiActionClickListener
import com.alsabex.selfcare.tw.R

class CreditCardTileDelegate(
    val callbacks: QuiltDataSource
) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean {
        return item is CreditCardCard
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_tile_credit_card
    }

    /**
     * The lookups run in a fixed order, and id always holds the one being tried, so the error
     * names the first missing view; e.g. a missing tvCardNo is reported even if tvTitle is also
     * absent.
     */
    override fun createBinding(view: View): ViewBinding? {
        var id = R.id.ivCard
        val cardImage = ViewBindings.findChildViewById<ImageView>(view, id)
        if (cardImage != null) {
            id = R.id.ivNavArrow
            val navArrow = ViewBindings.findChildViewById<ImageView>(view, id)
            if (navArrow != null) {
                id = R.id.tvCardNo
                val cardNumber = ViewBindings.findChildViewById<TextView>(view, id)
                if (cardNumber != null) {
                    id = R.id.tvTitle
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        // The root must be a ConstraintLayout, or the cast throws.
                        return CreditCardTileBinding(view as ConstraintLayout, cardImage, navArrow, cardNumber, title)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingViewHolder<*>

        val creditCardTile = item as CreditCardCard

        with(holder.binding as CreditCardTileBinding) {
            title.text = creditCardTile.data?.title
            cardNumber.text = creditCardTile.data?.cardNumber

            ImageLoader.with(holder.context)
                .load(creditCardTile.data?.cardImageUrl)
                .into(cardImage)

            // Only the arrow has a placeholder, so it shows ic_arrow_right_24dp while its url
            // loads; the card image has none.
            ImageLoader.with(holder.context)
                .load(creditCardTile.data?.arrowUrl)
                .placeholder(R.drawable.ic_arrow_right_24dp)
                .into(navArrow)

            // The listener is attached to the root, so a tap anywhere on the tile reaches it with
            // this delegate, the card and 4.
            root.setOnClickListener(MultiActionClickListener(this, creditCardTile, 4))
        }
    }
}

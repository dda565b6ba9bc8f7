/*
 * Binds TitleDescriptionCard items to a navigation tile whose binding is assembled by hand from
 * six child lookups plus the root. bindNavTile fills the title, subtitle and label, hiding each
 * one whose value is null. It then attaches a click handler that receives the card and loads the
 * card's icon into the arrow view.
 */
package app.dashboard6

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.TileNavBinding
import app.feed.cards.TitleDescriptionCard
import app.image.ImageLoader
import app.seats.ViewClickHandler as ItemClickHandler
import extensions.visibleOrGone as visible
import com.alsabex.selfcare.tw.R

class QuiltNavTileDelegate(
    val actionHandler: QuiltDataSource
) : BindingAdapterDelegate() {

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_tile_nav_right
    }

    override fun createBinding(view: View): ViewBinding {
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.barrier1
        val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier1)
        if (barrier != null) {
            missingId = R.id.ivNavArrow
            val navArrow = ViewBindings.findChildViewById<ImageView>(view, R.id.ivNavArrow)
            if (navArrow != null) {
                missingId = R.id.sp1
                val space = ViewBindings.findChildViewById<Space>(view, R.id.sp1)
                if (space != null) {
                    missingId = R.id.tvLabel
                    val label = ViewBindings.findChildViewById<TextView>(view, R.id.tvLabel)
                    if (label != null) {
                        missingId = R.id.tvSubtitle
                        val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                        if (subtitle != null) {
                            missingId = R.id.tvTitle
                            val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (title != null) {
                                // The root is cast to ConstraintLayout, and the children are
                                // passed in TileNavBinding's constructor order.
                                return TileNavBinding(view as ConstraintLayout, barrier, navArrow, space, label, subtitle, title)
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup; for example, with no tvLabel present, barrier1,
        // ivNavArrow and sp1 were already found, so the message names tvLabel.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isForItem(item: Any): Boolean {
        return item is TitleDescriptionCard
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        bindNavTile((holder as BindingViewHolder<*>), item as TitleDescriptionCard)
    }

    private fun bindNavTile(holder: BindingViewHolder<*>, card: TitleDescriptionCard) {
        val binding = holder.binding as TileNavBinding
        // Each text is assigned even when null, which clears text from a reused holder, and its
        // view is shown only for a non-null value.
        binding.title.text = card.data?.title
        binding.title.visible(card.data?.title != null)
        binding.subtitle.text = card.data?.desc
        binding.subtitle.visible(card.data?.desc != null)
        binding.label.text = card.data?.label
        binding.label.visible(card.data?.label != null)

        // The handler is set on every bind and is given the card itself rather than an action, so
        // each nav tile takes clicks.
        binding.container.setOnClickListener(ItemClickHandler(this, card, 3))

        // The load runs even when data or icon is null; the right-arrow drawable is passed as
        // placeholder, and loading uses the holder's context rather than the target view.
        ImageLoader.with(holder.context)
            .load(card.data?.icon)
            .placeholder(R.drawable.ic_arrow_right_24dp)
            .into(binding.navArrow)
    }

}

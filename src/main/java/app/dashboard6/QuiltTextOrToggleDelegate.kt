/*
 * Serves two tile kinds chosen by the viewType fixed at construction: 0 binds Price items to a
 * text tile, and any other value binds LocalToggleCard items to a toggle tile whose binding is
 * assembled by hand from id lookups. Price text passes through toStyledText, imported as format.
 * The toggle's checked state has two sources. With a localDataKey, it is read from
 * actionHandler.config and a checked-change listener keyed by it is attached; without one, the
 * card's enabled flag is used and a touch listener receives the card.
 */
package app.dashboard6

import android.view.View
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.TileTextBinding
import app.databinding.TileToggleBinding
import app.feed.cards.LocalToggleCard
import app.feed.cards.Price
import textstyle.toStyledText as format
import extensions.visibleOrGone as visible
import com.alsabex.selfcare.tw.R

class QuiltTextOrToggleDelegate(
    val actionHandler: QuiltDataSource,
    val viewType: Int
) : BindingAdapterDelegate() {

    override fun getLayoutId(): Int {
        // For example, viewType 0 gives the text layout, while 1 or any other value gives the
        // toggle layout.
        return when (viewType) {
            0 -> R.layout.layout_quilt_component_tile_text
            else ->R.layout.quilt_comp_tile_toggle_right
        }
    }

    override fun createBinding(view: View): ViewBinding {
        return when (viewType) {
            0 -> TileTextBinding.bind(view)
            else -> {
                // Each required child is looked up in turn; the id of the first missing one is reported
                var missingId = R.id.barrier1
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier1)
                if (barrier != null) {
                    missingId = R.id.sp1
                    val space = ViewBindings.findChildViewById<Space>(view, R.id.sp1)
                    if (space != null) {
                        missingId = R.id.swToggle
                        val toggle = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.swToggle)
                        if (toggle != null) {
                            missingId = R.id.tvSubtitle
                            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                            if (subtitle != null) {
                                missingId = R.id.tvTitle
                                val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (title != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed; the children follow TileToggleBinding's constructor
                                    // order.
                                    return TileToggleBinding(view as ConstraintLayout, barrier, space, toggle, subtitle, title)
                                }
                            }
                        }
                    }
                }
                // For example, if only tvTitle is absent, every earlier lookup succeeded and
                // missingId names tvTitle.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Must agree with bindItem's casts for the same viewType.
     */
    override fun isForItem(item: Any): Boolean {
        return when (viewType) {
            0 -> item is Price
            else ->item is LocalToggleCard
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (viewType) {
            0 -> bindPrice((holder as BindingViewHolder<*>), item as Price)
            else ->bindToggle((holder as BindingViewHolder<*>), item as LocalToggleCard)
        }
    }

    private fun bindPrice(holder: BindingViewHolder<*>, item: Price) {
        val binding = holder.binding as TileTextBinding
        // Null data or null text yields null without calling format, and the view is then hidden.
        val text = item.data?.text?.format()
        binding.text.text = text
        binding.text.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    private fun bindToggle(holder: BindingViewHolder<*>, card: LocalToggleCard) {
        val binding = holder.binding as TileToggleBinding
        // The title's visibility is left as it is; only the subtitle is hidden when desc is null.
        binding.title.text = card.data?.title
        binding.subtitle.text = card.data?.desc
        binding.subtitle.visible(card.data?.desc != null)
        val isEnabled = if (card.data?.localDataKey != null) {
            // The listener is attached before the setChecked at the end, so that call reaches
            // CheckedPreferenceListener whenever it changes the switch's state.
            binding.toggle.setOnCheckedChangeListener(
                CheckedPreferenceListener(
                    this,
                    card.data?.localDataKey
                )
            )
            // The checked state is read for the same key the listener was given, so the switch
            // reflects the stored value.
            actionHandler.config.isEnabled(card.data?.localDataKey, false)
        } else {
            // Clearing the checked listener keeps one left from an earlier keyed binding from
            // firing on the setChecked below.
            binding.toggle.setOnCheckedChangeListener(null)
            binding.toggle.setOnTouchListener(
                TouchItemListener(
                    this,
                    card
                )
            )
            card.data?.enabled?:false
        }
        binding.toggle.setChecked(isEnabled)
    }
}

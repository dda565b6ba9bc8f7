/*
 * Serves two tile kinds from one class, chosen by the viewType fixed at construction: 0 selects
 * the image tile for ImageTileCard items, and any other value selects the toggle-with-help tile
 * for HelpToggleCard items. getLayoutId, createBinding, isForItem and bindItem all branch on that
 * same value, so an instance claims only the items whose binding and casts it can handle. The
 * toggle-help binding is assembled by hand from id lookups. Each bind sets text, visibility,
 * enabled state and listeners again, since holders are reused.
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
import app.databinding.TileImageBinding
import app.databinding.TileToggleHelpBinding
import app.feed.cards.HelpToggleCard
import app.feed.cards.ImageTileCard
import app.image.ImageLoader
import app.listeners4.DispatchClickListener
import app.seats.ViewClickHandler
import extensions.visibleOrGone as visible
import com.alsabex.selfcare.tw.R

class QuiltImageToggleDelegate(
    val actionHandler: QuiltDataSource,
    val viewType: Int
) : BindingAdapterDelegate() {

    override fun getLayoutId(): Int {
        // For example, viewType 0 gives the image layout, while 1, 2 or -1 all give the
        // toggle-help layout.
        return when (viewType) {
            0 -> R.layout.layout_quilt_component_tile_image
            else ->  R.layout.quilt_comp_tile_toggle_right_help
        }
    }

    override fun createBinding(view: View): ViewBinding {
        return when (viewType) {
            0 -> TileImageBinding.bind(view)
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
                                    // The root view is cast to ConstraintLayout, so the
                                    // toggle-help layout's root must be one or this cast throws.
                                    return TileToggleHelpBinding(view as ConstraintLayout, barrier, space, toggle, subtitle, title)
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; for example, if tvSubtitle is absent,
                // barrier1, sp1 and swToggle were already found, so missingId names tvSubtitle.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Must match the casts in bindItem, which assume the item type chosen here for the same
     * viewType.
     */
    override fun isForItem(item: Any): Boolean {
        return when (viewType) {
            0 -> item is ImageTileCard
            else -> item is HelpToggleCard
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (viewType) {
            0 -> bindImageTile((holder as BindingViewHolder<*>), item as ImageTileCard)
            else -> bindToggleRightHelp((holder as BindingViewHolder<*>), item as HelpToggleCard)
        }
    }

    private fun bindImageTile(holder: BindingViewHolder<*>, card: ImageTileCard) {
        val binding = holder.binding as TileImageBinding
        // A null action passes null, which clears any listener left from a previous binding.
        binding.container.setOnClickListener(card.action?.let { DispatchClickListener(this, it, 1) })
        card.data?.let {
            ImageLoader.with(binding.image).load(it.imageUrl).centerCrop().into(binding.image)
        }
    }

    //====Info Toggle Right=======================================
    private fun bindToggleRightHelp(holder: BindingViewHolder<*>, card: HelpToggleCard) {
        val binding = holder.binding as TileToggleHelpBinding

        val data = card.data

        // Missing data or a missing toggle counts as not interactable, which disables both the
        // title and the switch.
        val isInteractable = data?.toggle?.isInteractable ?: false
        binding.title.text = data?.desc
        // The title is shown only when desc is non-null; its text is still assigned, so a null
        // clears the previous card's title.
        binding.title.visible(data?.desc != null)
        binding.title.setEnabled(isInteractable)

        val help = data?.help?.helpText
        binding.subtitle.text = help
        binding.subtitle.visible(help != null)
        // The help text sends its action, as the image tile does; without one it takes no click.
        binding.subtitle.setOnClickListener(data?.help?.action?.let { DispatchClickListener(this, it, 1) })

        // The checked state defaults to false when data or toggle is absent.
        binding.toggle.setChecked(data?.toggle?.enabled ?: false)
        // The switch gets a touch listener that receives the whole card, rather than a
        // checked-change listener.
        binding.toggle.setOnTouchListener(TouchActionListener(this, card))
        binding.toggle.setEnabled(isInteractable)
    }

}

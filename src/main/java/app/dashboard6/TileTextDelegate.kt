/*
 * Binds one of two text rows, chosen by viewType: 0 binds ElevatedTextCard into an elevated card,
 * and any other value binds HeaderCard into a plain text tile. Both rows have a title and a
 * subtitle. Each field is written only when its value is non-null. As a result, a recycled row
 * keeps the earlier item's text and visibility for any field the new item leaves null.
 */
package app.dashboard6

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.adapter.BaseViewHolder
import app.adapter.BaseViewHolder.BindingViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.databinding.ElevatedCardTextBinding
import app.databinding.TileTextBinding
import app.feed.cards.ElevatedTextCard
import app.feed.cards.HeaderCard
import com.alsabex.selfcare.tw.R

/**
 * Just simple text.
 */
class TileTextDelegate(
    private val callbacks: QuiltDataSource,
    private val viewType: Int
) : BindingAdapterDelegate() {

    /**
     * Only 0 selects ElevatedTextCard; any other value selects HeaderCard.
     */
    override fun isForItem(item: Any): Boolean {
        return when (viewType) {
            0 -> {
                item is ElevatedTextCard
            }
            else -> {
                item is HeaderCard
            }
        }
    }

    override fun getLayoutId(): Int {
        return when (viewType) {
            0 -> {
                R.layout.quilt_component_tile_elevated_card_text
            }
            else -> {
                R.layout.layout_quilt_component_tile_text
            }
        }
    }

    /**
     * For 0 the binding is built by hand: subtitle uses this app's R class and title uses the
     * zendesk.chat one. The else branch relies on the generated bind.
     */
    override fun createBinding(view: View): ViewBinding? {
        return when (viewType) {
            0 -> {
                var id = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                if (subtitle != null) {
                    id = zendesk.chat.R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                    if (title != null) {
                        return ElevatedCardTextBinding(view as FrameLayout, subtitle, title)
                    }
                }
                // id holds the first view not found; if subtitle is missing, the title lookup is
                // never tried.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            else -> {
                TileTextBinding.bind(view)
            }
        }
    }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        when (viewType) {
            0 -> {
                holder as BindingViewHolder<*>
                val elevatedTextCard = item as ElevatedTextCard

                // A null title skips this block entirely, so no visibility or text change happens.
                elevatedTextCard.data?.title?.let { title ->
                    (holder.binding as ElevatedCardTextBinding).also { binding ->
                        binding.title.isVisible = true
                        binding.title.text = title
                    }
                }

                elevatedTextCard.data?.subtitle?.let { subtitle ->
                    with(holder.binding as ElevatedCardTextBinding) {
                        // An empty subtitle hides the view but still sets its text; for example,
                        // "" gives isVisible false, while "Details" gives true.
                        this.subtitle.isVisible = subtitle.isNotEmpty()
                        this.subtitle.text = subtitle
                    }
                }
            }
            else -> {
                holder as BindingViewHolder<*>
                val headerCard = item as HeaderCard

                // In the header branch, a non-null title is shown as is, without the empty check
                // the elevated branch applies to its subtitle.
                headerCard.data?.title?.let { title ->
                    with(holder.binding as TileTextBinding) {
                        this.title.isVisible = true
                        this.title.text = title
                    }
                }

                // An empty subtitle string is still made visible here, unlike the elevated branch.
                headerCard.data?.subtitle?.let { subtitle ->
                    with(holder.binding as TileTextBinding) {
                        this.subtitle.isVisible = true
                        this.subtitle.text = subtitle
                    }
                }
            }
        }
    }
}

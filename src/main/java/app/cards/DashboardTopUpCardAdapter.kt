/*
 * Binds a NotificationCard into the count tile. The image loads from the card's URL, the
 * background comes from its colour string, and the count badge shows only above zero. Because
 * tiles are recycled, each view's first background is remembered so that a card without a valid
 * colour can put it back.
 */
package app.cards

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.NotificationCard
import app.image.ImageLoader
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone
import java.util.WeakHashMap

/** A dashboard card list's notification card: its icon on its colour with the count; a tap sends its action. */
class DashboardTopUpCardAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    /**
     * Weak keys let a discarded view be dropped; a stored null means the tile had no background,
     * so restoring sets none.
     */
    private val defaultBackgrounds = WeakHashMap<View, Drawable.ConstantState?>()

    override fun isForItem(item: Any): Boolean = item is NotificationCard

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_count

    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val view = holder.itemView
        val card = item as NotificationCard
        val image = view.findViewById<ImageView>(R.id.image)
        ImageLoader.with(image).load(card.data?.imageUrl).into(image)
        // A colour that does not parse leaves the tile's own background.
        if (view !in defaultBackgrounds) defaultBackgrounds[view] = view.background?.constantState
        // A null colour string also throws inside runCatching, so it restores the saved background
        // too.
        runCatching { Color.parseColor(card.data?.backgroundColor) }.onSuccess { view.setBackgroundColor(it) }
            .onFailure { view.background = defaultBackgrounds[view]?.newDrawable(view.resources) }
        // A missing data or count counts as 0: null shows "0" with the badge hidden, while 3 shows
        // "3".
        val count = card.data?.notificationCount ?: 0
        view.findViewById<TextView>(R.id.count).run {
            text = count.toString()
            visibleOrGone(count > 0)
        }
        view.setOnClickListener { dataSource.sendAction(card.action) }
    }
}

/*
 * Binds quilt tracker tiles into one shared layout, treating them as reward or progress trackers
 * according to the viewType given at construction. The primary constructor takes only an
 * ActionHandler and leaves source null and viewType 0. The secondary constructor wraps dataSource
 * in a handler that forwards each action to sendAction, then stores both values. bindItem fills
 * the title, description, image and progress bar according to the item's actual type.
 */
package app.dashboard6

import actions.ActionHandler
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.dashboard.ui.DashboardClickHandler
import app.image.ImageLoader
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileProgressTracker
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileRewardTracker
import extensions.visibleOrGone

/**
 * A quilt delegate showing tracker tiles: [viewType] 0 a reward tracker (a tap hands the tile's
 * action to [actionHandler]), any other value a progress tracker (how much of a balance is left; a
 * tap sends its action through [dataSource]).
 */
open class TileRewardHost(@JvmField val actionHandler: ActionHandler) : BindingAdapterDelegate(), SimpleType {

    private var source: QuiltDataSource? = null
    private var viewType: Int = 0

    /**
     * Reading this needs the secondary constructor; after the primary one, source is null and the
     * !! throws.
     */
    override val dataSource: QuiltDataSource get() = source!!

    /**
     * The handler ignores extraData and passes only the action to the data source.
     */
    constructor(dataSource: QuiltDataSource, viewType: Int) : this(object : ActionHandler {
        override fun handle(action: Action?, extraData: Bundle?) = dataSource.sendAction(action)
    }) {
        this.source = dataSource
        this.viewType = viewType
    }

    /**
     * viewType 0 matches only reward trackers and any other value matches only progress trackers,
     * so a list showing both kinds needs two delegates.
     */
    override fun isForItem(item: Any): Boolean = if (viewType == 0) item is TileRewardTracker else item is TileProgressTracker

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_tracker

    /**
     * The binding just returns the inflated view; bindItem looks up the child views by id itself.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val view = holder.itemView
        val title = view.findViewById<TextView>(R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        val image = view.findViewById<ImageView>(R.id.image)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        if (item is TileRewardTracker) {
            title.text = item.data?.title
            description.text = item.data?.description
            // The image is hidden when the reward has none.
            image.visibleOrGone(item.data?.image != null)
            ImageLoader.with(view).load(item.data?.image).into(image)
            progress.visibleOrGone(false)
            view.setOnClickListener(DashboardClickHandler(item, this, 6))
        } else {
            // Any item that is not a reward tracker is cast here, so this relies on isForItem
            // having filtered the items first.
            val tracker = item as TileProgressTracker
            val data = tracker.data
            title.text = data?.title
            // "12800 of 20480 MB"; the bar shows the share that is left.
            description.text = view.context.getString(R.string.quilt_progress_left, amount(data?.current), amount(data?.total), data?.unit ?: "")
            image.visibleOrGone(false)
            progress.visibleOrGone(true)
            val total = data?.total ?: 0.0
            // The percentage is truncated, e.g. 12800 of 20480 gives 62 rather than 62.5; a
            // missing or zero total leaves the bar at 0 and avoids a division by zero.
            progress.progress = if (total > 0) ((data?.current ?: 0.0) * 100 / total).toInt() else 0
            view.setOnClickListener(ProgressTrackerClickListener(tracker, this))
        }
    }

    /** A whole amount without its decimals, any other as it is. */
    private fun amount(value: Double?): String =
        if (value == null) "" else if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}

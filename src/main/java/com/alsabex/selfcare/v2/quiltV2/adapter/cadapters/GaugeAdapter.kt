/*
 * Binds gauge cards for a quilt list, and claims only GaugeCard items. The binding simply wraps
 * the row's root view, so each bind finds its views by id. The gauge image, fill and texts come
 * from the card's gauge data, and the details button gets a click listener built from this adapter
 * and the button data.
 */
package com.alsabex.selfcare.v2.quiltV2.adapter.cadapters

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.GaugeCard
import app.image.ImageLoader
import bills.ui.ActionClickListener
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone

/**
 * The quilt's gauge card binder: the gauge's image, fill and texts, and its details button, whose
 * tap sends the button's action to the quilt's data source.
 */
class GaugeAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is GaugeCard

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_gauge

    /**
     * No generated binding is used, and bindItem looks views up by id.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val view = holder.itemView
        // A card with null data returns here, so the recycled row keeps whatever it showed last.
        val data = (item as GaugeCard).data ?: return
        ImageLoader.with(view).load(data.gauge.gaugeImage).into(view.findViewById<ImageView>(R.id.image))
        // toInt truncates toward zero, so a fill of 72.9 sets progress to 72.
        view.findViewById<ProgressBar>(R.id.progress).progress = data.gauge.fillPercentage.toInt()
        view.findViewById<TextView>(R.id.title).text = data.gauge.gaugeTitle
        view.findViewById<TextView>(R.id.subtitle).text = data.gauge.subtitle
        view.findViewById<TextView>(R.id.description).run {
            text = data.gauge.description
            // The description view is gone only when the text is null, and an empty string still
            // shows.
            visibleOrGone(data.gauge.description != null)
        }
        view.findViewById<Button>(R.id.button).run {
            text = data.detailsButton.detailsButtonTitle
            setOnClickListener(ActionClickListener(this@GaugeAdapter, data.detailsButton, 4))
        }
    }
}

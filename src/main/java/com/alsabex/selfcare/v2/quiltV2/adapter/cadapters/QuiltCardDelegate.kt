/*
 * Binds banner cards for a quilt list, and claims only BannerCard items. One constructor takes an
 * ActionHandler directly, and the other wraps a QuiltDataSource in a handler that forwards the
 * action. Each bind reads every field through safe calls, so a card without data shows empty texts
 * instead of failing. A tap on the whole card passes the card's own action to actionHandler, while
 * the button uses the button data.
 */
package com.alsabex.selfcare.v2.quiltV2.adapter.cadapters

import actions.ActionHandler
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import app.feed.cards.BannerCard
import app.image.ImageLoader
import app.listeners4.ActionClickListener
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import extensions.visibleOrGone

/**
 * The quilt's banner card binder: image, title, description, date and message; a tap on the card
 * or on its button hands that action to [actionHandler].
 */
open class QuiltCardDelegate(@JvmField val actionHandler: ActionHandler) : BindingAdapterDelegate() {

    /** A banner of a quilt page: its actions go to the page's data source. */
    constructor(dataSource: QuiltDataSource) : this(object : ActionHandler {
        // extraData is dropped, and only the action goes to the data source.
        override fun handle(action: Action?, extraData: Bundle?) = dataSource.sendAction(action)
    })

    override fun isForItem(item: Any): Boolean = item is BannerCard

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_banner_card

    /**
     * The binding wraps the root view, and views are found by id on each bind.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val view = holder.itemView
        val card = item as BannerCard
        // With null data, every text below is set to null, which a TextView shows as empty.
        val data = card.data
        ImageLoader.with(view).load(data?.image).into(view.findViewById<ImageView>(R.id.image))
        view.findViewById<TextView>(R.id.title).text = data?.title
        view.findViewById<TextView>(R.id.description).text = data?.description
        view.findViewById<TextView>(R.id.date).text = data?.date
        view.findViewById<TextView>(R.id.message).run {
            text = data?.message
            // Hidden only when the message is null, and an empty string keeps it visible.
            visibleOrGone(data?.message != null)
        }
        view.findViewById<Button>(R.id.button).run {
            text = data?.button?.title
            // The click listener is set even when the button is hidden.
            visibleOrGone(data?.button != null)
            setOnClickListener(ActionClickListener(this@QuiltCardDelegate, data?.button, 5))
        }
        // Uses card.action, which is separate from data.button, so the card and its button can
        // lead to different actions.
        view.setOnClickListener { actionHandler.handle(card.action) }
    }
}

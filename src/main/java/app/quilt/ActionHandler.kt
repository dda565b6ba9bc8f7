package app.quilt

import android.view.View
import app.asset.QuiltDataSource
import app.ui.listener.DispatchClickListener
import com.alsabex.api.model.common.Action

/** A quilt card's action button: a click sends the card's action to the quilt's data source. */
class ActionHandler(@JvmField val dispatcher: QuiltDataSource) {
    fun bind(view: View, action: Action?) = view.setOnClickListener(DispatchClickListener(this, action, 5))
}

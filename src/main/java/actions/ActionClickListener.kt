package actions

import android.view.View
import app.asset.QuiltDataSource
import com.alsabex.api.model.common.Action

/**
 * Click on a quilt tile: sends the tile's action to the page's data source.
 */
class ActionClickListener(private val action: Action, private val callback: QuiltDataSource) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.sendAction(action)
    }
}

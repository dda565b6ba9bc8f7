/*
 * On a debounced tap, sends the tracker's action to the presenter's data source. A tracker with a
 * null action makes the tap do nothing.
 */
package app.dashboard6

import android.view.View
import app.ui.DebouncedClickListener
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileProgressTracker

class ProgressTrackerClickListener(val tracker: TileProgressTracker, val presenter: SimpleType) :
    DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        if(tracker.action != null) {
            presenter.dataSource.sendAction(tracker.action)
        }
    }
}

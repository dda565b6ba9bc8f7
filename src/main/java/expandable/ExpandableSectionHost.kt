package expandable

import app.analytics.vas.VasTracker
import app.asset.QuiltDataSource

/** Hosts an expandable add-on section: tracks its "see more" toggles and shifts the page index. */
interface ExpandableSectionHost {
    val vasTracker: VasTracker
    val dataSource: QuiltDataSource
}

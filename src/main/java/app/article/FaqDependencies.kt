/*
 * Bundles a VelriVelApi, a SupportApi and a Tracker into one holder passed as a single value.
 */
package app.article

import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi as AnalyticsTracker
import support.SupportApi
import tracking.Tracker

class FaqDependencies(
    val session: AnalyticsTracker,
    val cache: SupportApi,
    val tracker: Tracker
)

package app.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType

/** Records that the plan usage bottom sheet was shown. */
class PlanUsageTracker {
    fun track() {
        Instrumentation.track("PlanUsageBottomSheet", ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)
    }
}

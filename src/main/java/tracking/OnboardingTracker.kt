package tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType

/** Records that the app tutorial was shown and that it was finished. */
class OnboardingTracker {
    fun start() = Instrumentation.track("app_tutorial", ViewIdentifierType.uuid, null, UserAction.viewLoaded, null)

    fun finish() = Instrumentation.track("app_tutorial_finish", ViewIdentifierType.uuid, null, UserAction.click, listOf("app_tutorial"))
}

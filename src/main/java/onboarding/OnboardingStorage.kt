package onboarding

import android.content.Context
import analytics.AnalyticsTracker

/**
 * An AnalyticsTracker bound to the "onboarding" name, with nothing added.
 */
class OnboardingStorage(context:Context):AnalyticsTracker(context,"onboarding")

package passport

import sphere.tracking.SphereDataLoader

/**
 * Passport activation analytics used by the activate-passport screen; forwards to the Sphere passport tracker.
 */
class PassportAnalytics(private val tracker: SphereDataLoader) {

    /** The user confirmed the activation. */
    fun trackActivate() = tracker.clickConfirmActivation()
}

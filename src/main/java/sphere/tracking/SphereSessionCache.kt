package sphere.tracking

/**
 * Tracks the Sphere card onboarding screens (order form, email check, pending, success).
 */
interface SphereSessionCache {
    fun viewBrokenForm()
    fun viewOrderDetail()
    fun clickOrderSuccessContinue()
    fun viewOrderSuccess()
    fun viewEmailVerify(email: String)
    fun viewEmailOtp()
    fun clickEmailVerify()
    fun viewPending()
    fun viewAccountPinSet()

    /** The e-mail check screen's verify click, tracked once that page was viewed. */
    fun trackPageView() = clickEmailVerify()
}

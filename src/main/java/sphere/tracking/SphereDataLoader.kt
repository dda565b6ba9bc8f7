package sphere.tracking

/**
 * Tracks the Sphere passport screens (activation, dashboard, order).
 */
interface SphereDataLoader {
    fun viewActivationFailure()
    fun viewDashboard()
    fun clickConfirmActivation()
    fun viewActivationPage()
    fun clickDashboardEntry()
    fun clickConfirmOrder()
    fun viewActivationSuccess()
    fun viewOrderDetail()
}

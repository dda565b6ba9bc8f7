/*
 * Analytics hooks for physical card activation: three screen views and one click.
 */
package sphere.tracking

interface PhysicalCardTracker {

    fun viewActivatePhysical()
    fun clickActivatePhysical()
    fun viewSetCardPin()
    fun viewActivateSuccess()

}

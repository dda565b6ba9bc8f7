/*
 * Sends each physical card event through Instrumentation's trackResourceSphere with one string
 * resource id, omitting ViewIdentifierType so its default applies; views log viewLoaded and the
 * single click logs click.
 */
package sphere.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.selfcare.tw.R

class PhysicalCardTrackerImpl : PhysicalCardTracker {

    override fun viewActivatePhysical() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_activate_physical,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * Event id is sph_click_activate, separate from the sph_click_activate_physical id
     * TopUpTrackerImpl logs from the dashboard; its predecessor is this class's
     * sph_view_activate_physical.
     */
    override fun clickActivatePhysical() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_activate,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_activate_physical)
            )
        }
    }

    override fun viewSetCardPin() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_set_card_pin,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun viewActivateSuccess() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_activate_success,
                actionType = UserAction.viewLoaded
            )
        }
    }

}

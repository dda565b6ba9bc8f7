/*
 * Sends passport analytics events through Instrumentation's trackResourceSphere, one event per
 * override, each identified by an sph_pssprt string resource. Only clickConfirmOrder and
 * viewOrderDetail pass ViewIdentifierType.sphereOnboarding; the rest leave that argument out and
 * get whatever default trackResourceSphere declares. Clicks carry previousViewId and views do not,
 * and nothing is stored between calls.
 */
package sphere.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R

class PassportTrackerImpl : SphereDataLoader {

    override fun viewActivationFailure() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_view_activation_failure,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun viewDashboard() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_view_dashboard,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * Linked to sph_pssprt_view_activation_page, the event viewActivationPage sends.
     */
    override fun clickConfirmActivation() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_click_confirm_activation,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_pssprt_view_activation_page)
            )
        }
    }

    override fun viewActivationPage() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_view_activation_page,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * The preceding view is R.string.toolbar_home_widget_id rather than an sph_pssprt screen, the
     * only click here linked outside this tracker's own events.
     */
    override fun clickDashboardEntry() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_click_dashboard_entry,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.toolbar_home_widget_id)
            )
        }
    }

    /**
     * Unlike the other clicks it passes sphereOnboarding, matching viewOrderDetail, whose event it
     * names as predecessor.
     */
    override fun clickConfirmOrder() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_click_confirm_order,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_pssprt_view_order_detail)
            )
        }
    }

    override fun viewActivationSuccess() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_view_activation_success,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun viewOrderDetail() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_pssprt_view_order_detail,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

}

/*
 * Sends onboarding analytics events by calling Instrumentation's trackResourceSphere, with each
 * override naming its event by a string resource id and every call tagging it
 * ViewIdentifierType.sphereOnboarding. View methods log viewLoaded, and the two click methods log
 * click and name in previousViewId the view event of the screen the tap happens on, so those view
 * ids must stay in step with the click events. The class keeps no state and checks no call order;
 * each call sends one event at the moment it runs.
 */
package sphere.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R

class OnboardingTrackerImpl : SphereSessionCache {

    override fun viewBrokenForm() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_broken_form,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun viewOrderDetail() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_order_detail,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * previousViewId points at sph_view_order_success, the id viewOrderSuccess logs, which ties
     * this tap to that screen.
     */
    override fun clickOrderSuccessContinue() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_order_success_continue,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_order_success)
            )
        }
    }

    override fun viewOrderSuccess() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_order_success,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * The address passed in is sent unchanged as the "email" parameter, the only parameter any
     * event in this class carries.
     */
    override fun viewEmailVerify(email: String) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_email_verify,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded,
                params = mapOf("email" to email)
            )
        }
    }

    override fun viewEmailOtp() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_email_otp,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

    /**
     * Linked back to sph_view_email_verify, the event viewEmailVerify sends.
     */
    override fun clickEmailVerify() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_email_verify,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_email_verify)
            )
        }
    }

    override fun viewPending() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_pending,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

    override fun viewAccountPinSet() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_acct_pin_set,
                ViewIdentifierType.sphereOnboarding,
                actionType = UserAction.viewLoaded
            )
        }
    }

}

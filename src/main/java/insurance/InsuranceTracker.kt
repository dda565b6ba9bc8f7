/*
 * Implements InsuranceEvents by turning each screen view or button click in the insurance flow
 * into analytics calls, and every method passes a string resource id, a ViewIdentifierType and a
 * UserAction to Instrumentation.trackResource. Click methods also pass, as elements, a one-item
 * list holding the resource id of the screen the button sits on, which ties each click to that
 * screen's view event. The root and device-info methods use ViewIdentifierType.uuid and also
 * report to ClevertapUtils, while the rest use insurancePA and report only to Instrumentation. The
 * class holds no state, so its methods can be called in any order.
 */
package insurance

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation
import app.util2.DashboardUtils

class InsuranceTracker : InsuranceEvents {

    /**
     * Reports the click twice: once to Instrumentation under the root view's element, and once to
     * Clevertap as Item.InsLearnMore with Owner.Growth.
     */
    override fun trackInsuranceLearnMoreClick() {
        Instrumentation.trackResource(R.string.insrnc_learn_more_click,  ViewIdentifierType.uuid, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_root_view))
        ClevertapUtils.trackClick(Item.InsLearnMore, Owner.Growth)
    }
    /**
     * Clicks with the insurancePA type go only to Instrumentation, and this one names the
     * email-verification view as its parent element.
     */
    override fun trackEmailVerificationClick() {
        Instrumentation.trackResource(R.string.insrnc_email_verification_click,  ViewIdentifierType.insurancePA, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_email_verification_view))
    }
    /**
     * View events pass no elements list, because the view is itself the parent that clicks such as
     * trackRootNextClick and trackInsuranceLearnMoreClick refer to; the Clevertap screen view
     * passes null as its third argument.
     */
    override fun trackRootView() {
        Instrumentation.trackResource(R.string.insrnc_root_view,  ViewIdentifierType.uuid, UserAction.viewLoaded)
        ClevertapUtils.trackScreenView(Item.InsRoot, Owner.Growth,  null)
    }
    override fun trackSubscriptionDetailConfirmClick() {
        Instrumentation.trackResource(R.string.insrnc_subscrptn_detail_confirm_click,  ViewIdentifierType.insurancePA, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_subscrptn_detail_view))
    }
    /**
     * This is the only method here that takes a parameter, and it sends the caller's identifier
     * plus the insurancePA type name as tags, so a call with "x" yields identifier=x and
     * identifierType=insurancePA.
     */
    override fun trackPolicyDetailOptionClick(identifier: String) {
        Instrumentation.trackResource(
            R.string.insrnc_policy_detail_option_click,
            ViewIdentifierType.insurancePA,
            UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_policy_detail_view),
            tags = mapOf(
                "identifier" to identifier,
                "identifierType" to ViewIdentifierType.insurancePA.name
            )
        )
    }
    override fun trackUnsubscribeCancelClick() {
        Instrumentation.trackResource(R.string.insrnc_unsubscribe_cancel_click,  ViewIdentifierType.insurancePA, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_unsubscribe_view))
    }
    /**
     * Every other Clevertap call here names Owner.Growth, but this click goes to Owner.Marketing,
     * even though the matching screen view in trackDeviceInfoView stays with Growth.
     */
    override fun trackDeviceInfoNextClick() {
        Instrumentation.trackResource(R.string.insrnc_device_info_next_click,  ViewIdentifierType.uuid, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_device_info_view))
        ClevertapUtils.trackClick(Item.InsDevInfoNext, Owner.Marketing)
    }
    override fun trackUnsubscribeFailView() {
        Instrumentation.trackResource(R.string.insrnc_unsubscribe_fail_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackDeviceInfoView() {
        Instrumentation.trackResource(R.string.insrnc_device_info_view,  ViewIdentifierType.uuid, UserAction.viewLoaded)
        ClevertapUtils.trackScreenView(Item.InsDevInfo, Owner.Growth,  null)
    }
    override fun trackEmailOtpView() {
        Instrumentation.trackResource(R.string.insrnc_email_otp_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackUnsubscribeSuccessView() {
        Instrumentation.trackResource(R.string.insrnc_unsubscribe_success_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackSubscriptionConfirmView() {
        Instrumentation.trackResource(R.string.insrnc_subscrptn_confirm_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackSubscriptionFailView() {
        Instrumentation.trackResource(R.string.insrnc_subscrptn_fail_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackProductLandingWantClick() {
        Instrumentation.trackResource(R.string.insrnc_product_landing_want_click,  ViewIdentifierType.insurancePA, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_product_landing_view))
    }
    override fun trackEmailVerificationView() {
        Instrumentation.trackResource(R.string.insrnc_email_verification_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackSubscriptionDetailView() {
        Instrumentation.trackResource(R.string.insrnc_subscrptn_detail_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackPolicyDetailView() {
        Instrumentation.trackResource(R.string.insrnc_policy_detail_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackUnsubscribeView() {
        Instrumentation.trackResource(R.string.insrnc_unsubscribe_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    override fun trackProductLandingView() {
        Instrumentation.trackResource(R.string.insrnc_product_landing_view,  ViewIdentifierType.insurancePA, UserAction.viewLoaded)
    }
    /**
     * Shares its parent element with trackPolicyDetailOptionClick, so both buttons are grouped
     * under the policy-detail view.
     */
    override fun trackPolicyDetailRestartClick() {
        Instrumentation.trackResource(R.string.insrnc_policy_detail_restart_click,  ViewIdentifierType.insurancePA, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_policy_detail_view))
    }
    /**
     * Sends the same pairing as trackInsuranceLearnMoreClick, with a different resource id and
     * Item.InsRootNext, so the two root-screen buttons can be told apart.
     */
    override fun trackRootNextClick() {
        Instrumentation.trackResource(R.string.insrnc_root_next_click,  ViewIdentifierType.uuid, UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.insrnc_root_view))
        ClevertapUtils.trackClick(Item.InsRootNext, Owner.Growth)
    }

}

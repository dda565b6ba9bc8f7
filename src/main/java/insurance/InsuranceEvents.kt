/*
 * Each method records one view or one click of an insurance screen. All of them take no arguments
 * except trackPolicyDetailOptionClick, which takes an identifier string.
 */
package insurance

/** The insurance screens' view and click events (sent by [InsuranceTracker]). */
interface InsuranceEvents {
    fun trackRootView()
    fun trackRootNextClick()
    fun trackInsuranceLearnMoreClick()
    fun trackDeviceInfoView()
    fun trackDeviceInfoNextClick()
    fun trackProductLandingView()
    fun trackProductLandingWantClick()
    fun trackEmailVerificationView()
    fun trackEmailVerificationClick()
    /**
     * The email OTP screen has a view event but no click event, as do the subscription confirm and
     * fail views.
     */
    fun trackEmailOtpView()
    fun trackSubscriptionDetailView()
    fun trackSubscriptionDetailConfirmClick()
    fun trackSubscriptionConfirmView()
    fun trackSubscriptionFailView()
    fun trackPolicyDetailView()
    fun trackPolicyDetailOptionClick(identifier: String)
    fun trackPolicyDetailRestartClick()
    fun trackUnsubscribeView()
    fun trackUnsubscribeCancelClick()
    fun trackUnsubscribeSuccessView()
    fun trackUnsubscribeFailView()
}

/*
 * Declares hooks for reporting page load, the profile fetch and its result, and continue or cancel
 * clicks.
 */
package app.analytics.creditcard

interface CreditCardAnalytics {

    fun onPageLoaded(traceGuid: String)

    fun onProfileRequested(traceGuid: String)

    fun onProfileResult(traceGuid: String, success: Boolean)

    fun onContinueClick(traceGuid: String)

    fun onCancelClick()
}

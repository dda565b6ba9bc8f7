/*
 * Holds two nullable results side by side, a ticket time-window check and a beta-user response;
 * toString prints them under a different class label.
 */
package app.support2

data class CsButtonVisibility(
    @JvmField val zendeskTicketsValid: ZendeskTicketsIsValidTime?,
    @JvmField val userBetaResponse: UserBetaResponse?
) {

    override fun toString(): String {
        return "CombinedBooleanShouldShowCSButton(" +
                "zendeskTicketsIsValidTime=${zendeskTicketsValid}, " +
                "userBetaResponse=$userBetaResponse" +
                ")"
    }
}

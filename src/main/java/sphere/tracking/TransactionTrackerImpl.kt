/*
 * Sends transaction analytics through Instrumentation's trackResourceSphere, each with the card
 * type as its only parameter and no ViewIdentifierType argument.
 */
package sphere.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType

class TransactionTrackerImpl : TransactionTracker {

    /**
     * Logged as a click with the dashboard as the preceding screen. The card type is converted by
     * trackingValue().
     */
    override fun clickTransactionList(cardType: CardType) {
        with(Instrumentation) {
            // The event id is the view-named sph_view_transaction_list resource although the
            // action type is click.
            trackResourceSphere(
                R.string.sph_view_transaction_list,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_dashboard),
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * Unlike the list click it carries no previousViewId, so no preceding screen is recorded.
     */
    override fun viewTransactionDetails(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_transaction_details,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

}

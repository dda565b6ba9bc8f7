/*
 * Analytics hooks for opening the transaction list and viewing details, by card type.
 */
package sphere.tracking

import com.alsabex.selfcare.v2.sphere.instrumentation.CardType

interface TransactionTracker {

    fun clickTransactionList(cardType: CardType)
    fun viewTransactionDetails(cardType: CardType)

}

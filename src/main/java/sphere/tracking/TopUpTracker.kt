package sphere.tracking

import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import com.alsabex.selfcare.v2.sphere.view.dashboard.DashboardStep
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

interface TopUpTracker {

    fun viewTopUp(cardType: CardType)
    fun clickCurrencySelection(cardType: CardType)
    fun viewCurrencySelection(cardType: CardType)
    fun clickCurrencySelectionCountry(cardType: CardType, countryCode: String)
    fun viewTopUpPending(cardType: CardType)
    fun viewTopUpSuccess(cardType: CardType, amount: BigDecimal, currencyCode: String)
    fun viewTopUpFailed(cardType: CardType, amount: BigDecimal, currencyCode: String)
    fun clickConfirmTopUp(cardType: CardType, amount: BigDecimal, currencyCode: String)
    fun clickDoItLater(cardType: CardType)
    fun viewDashboard(cardType: CardType)
    fun clickTopUp(cardType: CardType)
    /**
     * Unlike every other method here, this takes no card type. It shares its name, but not its
     * resource id, with PhysicalCardTracker.clickActivatePhysical.
     */
    fun clickActivatePhysical()

    /** The dashboard's top-up tap: opens the top-up screen (#12014) for the shown card (ClickListener's default case). */
    fun topUp(): Flow<DashboardStep> = flowOf(DashboardStep { app.click.ClickListener(it, -1) })

    /** The dashboard's order-card tap: opens the card redelivery order (#12017, ui.listeners.ClickDispatcher 14). */
    fun orderPhysicalCard(): Flow<DashboardStep> = flowOf(DashboardStep { app.ui.listeners.ClickDispatcher(it, 14) })


    /** The top-up start step's "later" exit for the card. */
    fun trackCardType(cardType: CardType) = clickDoItLater(cardType)
    /** The status screen's outcome names for [viewTopUpFailed] / [viewTopUpSuccess]. */
    fun trackTopupFailure(cardType: CardType, amount: BigDecimal, currencyCode: String) = viewTopUpFailed(cardType, amount, currencyCode)
    fun trackTopupSuccess(cardType: CardType, amount: BigDecimal, currencyCode: String) = viewTopUpSuccess(cardType, amount, currencyCode)
}

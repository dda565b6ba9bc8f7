/*
 * Sends top-up, currency and dashboard analytics events through Instrumentation's
 * trackResourceSphere, one event per call, without a ViewIdentifierType argument so the default
 * applies. Click events carry a previousViewId naming the view event of the screen they come from:
 * the dashboard for clickTopUp, clickCurrencySelection and clickActivatePhysical, the currency
 * list for clickCurrencySelectionCountry, and the top-up screen for clickConfirmTopUp and
 * clickDoItLater. The TopUpTracker defaults trackCardType, trackTopupFailure and trackTopupSuccess
 * delegate to clickDoItLater, viewTopUpFailed and viewTopUpSuccess, so those overrides also decide
 * what the delegates send. No state is kept between calls.
 */
package sphere.tracking

import app.instrumentation.Instrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType
import java.math.BigDecimal

/**
 * Every event except clickActivatePhysical sends the card type under "cardType", converted by trackingValue().
 */
class TopUpTrackerImpl : TopUpTracker {

    override fun clickTopUp(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_topup,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_dashboard),
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    override fun viewTopUp(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_topup,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * Its predecessor is sph_view_dashboard, the event viewDashboard sends, rather than
     * sph_view_topup.
     */
    override fun clickCurrencySelection(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_currency_selection,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_dashboard),
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    override fun viewCurrencySelection(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_currency_selection,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * countryCode is passed through unchanged beside cardType, and the predecessor is
     * sph_view_currency_selection, the event viewCurrencySelection sends.
     */
    override fun clickCurrencySelectionCountry(cardType: CardType, countryCode: String) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_currency_selection_country,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_currency_selection),
                params = mapOf(
                    "cardType" to cardType.trackingValue(),
                    "countryCode" to countryCode
                )
            )
        }
    }

    override fun viewTopUpPending(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_topup_pending,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * amount goes through toPlainString(), so it is sent without an exponent and with its scale
     * kept: BigDecimal("1E+2") gives "100" and BigDecimal("12.50") gives "12.50".
     */
    override fun viewTopUpSuccess(cardType: CardType, amount: BigDecimal, currencyCode: String) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_topup_success,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue(),
                    "amount" to amount.toPlainString(),
                    "currencyCode" to currencyCode
                )
            )
        }
    }

    /**
     * Same three parameters and amount formatting as viewTopUpSuccess; only the event id differs,
     * so the outcome is carried by the event id alone.
     */
    override fun viewTopUpFailed(cardType: CardType, amount: BigDecimal, currencyCode: String) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_topup_failed,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue(),
                    "amount" to amount.toPlainString(),
                    "currencyCode" to currencyCode
                )
            )
        }
    }

    /**
     * Sends the same amount and currency parameters as the outcome events, with sph_view_topup,
     * the event viewTopUp sends, as predecessor.
     */
    override fun clickConfirmTopUp(cardType: CardType, amount: BigDecimal, currencyCode: String) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_confirm_topup,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_topup),
                params = mapOf(
                    "cardType" to cardType.trackingValue(),
                    "amount" to amount.toPlainString(),
                    "currencyCode" to currencyCode
                )
            )
        }
    }

    /**
     * Also reached through TopUpTracker.trackCardType, which forwards its card type here
     * unchanged.
     */
    override fun clickDoItLater(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_do_it_later,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_topup),
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * sph_view_dashboard is the id that clickTopUp, clickCurrencySelection and
     * clickActivatePhysical name as their predecessor, so renaming it here means changing it there
     * too.
     */
    override fun viewDashboard(cardType: CardType) {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_view_dashboard,
                actionType = UserAction.viewLoaded,
                params = mapOf(
                    "cardType" to cardType.trackingValue()
                )
            )
        }
    }

    /**
     * Takes no card type, so it sends no parameters; compare
     * PhysicalCardTrackerImpl.clickActivatePhysical, which logs a different id.
     */
    override fun clickActivatePhysical() {
        with(Instrumentation) {
            trackResourceSphere(
                R.string.sph_click_activate_physical,
                actionType = UserAction.click,
                previousViewId = listOf(R.string.sph_view_dashboard)
            )
        }
    }

}

package callbacks

import apimodels.CountryModel
import app.dashboard.callback2.DashboardCallbacks
import app.model.PromoResult
import results.ResultConverter

/**
 * The request results older screens listen for, as named hooks on top of [DashboardCallbacks].
 */
object ResponseCallbacks {
    /** Override only the hooks a screen needs; each is fed by its dashboard callback. */
    abstract class Listener : DashboardCallbacks.DashboardCallbacksAdapter() {
        /** A promo code was applied, or failed; [promo] is what the backend granted. */
        open fun onPromoCodeApplied(result: ResultConverter, promo: PromoResult?) {}

        /** The country lists loaded, or failed. */
        open fun onCountriesLoaded(result: ResultConverter, topCountries: List<CountryModel>?, allCountries: List<CountryModel>?) {}

        override fun onTransactionLoaded(source: ResultConverter?, promoResult: PromoResult?) {
            source?.let { onPromoCodeApplied(it, promoResult) }
        }

        override fun onPlansLoaded(source: ResultConverter?, list: List<CountryModel>?, list2: List<CountryModel>?) {
            source?.let { onCountriesLoaded(it, list, list2) }
        }
    }
}

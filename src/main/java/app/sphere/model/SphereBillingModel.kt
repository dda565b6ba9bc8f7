package app.sphere.model

import com.google.gson.annotations.SerializedName
import model.SphereCountry

/** The countries a card can be topped up for, in display order, with the forex rates. */
data class SphereBillingModel(
    @SerializedName("countries") val countries: Map<String, SphereCountry> = emptyMap(),
    @SerializedName("country_codes") val countryCodes: List<String> = emptyList(),
    @SerializedName("currency_rates") val currencyRates: CurrencyRates = CurrencyRates()
) {
    data class CurrencyRates(
        @SerializedName("base_currency") val baseCurrency: MoneyAmount? = null,
        @SerializedName("currencies") val currencies: Map<String, MoneyAmount> = emptyMap()
    )
}

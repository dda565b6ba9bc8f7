package model

import app.sphere.model.MoneyAmount
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Exchange rate from the account's base currency into another one: [amount] is what one unit of
 * [base] buys. A null [amount] means no rate is known.
 */
data class ForexRate(
    @SerializedName("base") val base: MoneyAmount?,
    @SerializedName("rate") val amount: MoneyAmount?
) {
    /** The rate as "1 SGD = 0.74 USD", or an empty string when no rate is known. */
    fun formattedRate(): String {
        val rate = amount ?: return ""
        if (rate.value == null) return ""
        return "1 ${base?.currency.orEmpty()} = ${rate.formattedAmount} ${rate.currency.orEmpty()}"
    }

    /** [value], given in the base currency, converted at this rate and shown with its symbol. */
    fun format(value: BigDecimal): String {
        val rate = amount?.value ?: return ""
        return MoneyAmount(amount.currency, value.multiply(rate), amount.symbol).format(true)
    }
}

/*
 * Removes every non-digit, then tries the Visa, American Express and Mastercard prefixes in that
 * order.
 */
package payment

import com.alsabex.api.model.account.CreditCardType

/** Tells a card's scheme from the leading digits of its number. */
object CreditCardTypes {
    @JvmStatic
    fun fromNumber(number: String?): CreditCardType {
        val digits = number.orEmpty().filter { it.isDigit() }
        // With no digits at all the result is NONE; a single digit still parses, e.g. "4" gives 4.
        val firstTwo = digits.take(2).toIntOrNull() ?: return CreditCardType.NONE
        val firstFour = digits.take(4).toIntOrNull() ?: 0
        return when {
            digits.startsWith("4") -> CreditCardType.VISA
            firstTwo == 34 || firstTwo == 37 -> CreditCardType.AMERICAN_EXPRESS
            // Example: "2221 00…" gives firstFour 2221, so Mastercard; a number of fewer than four
            // digits such as "222" parses as 222 and falls outside the range.
            firstTwo in 51..55 || firstFour in 2221..2720 -> CreditCardType.MASTERCARD
            else -> CreditCardType.NONE
        }
    }
}

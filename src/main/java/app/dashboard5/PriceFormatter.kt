package app.dashboard5

import app.model2.LabelPair
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.PriceModel
import com.alsabex.api.model.account.UnitType
import com.alsabex.selfcare.AmApplication
import java.text.DecimalFormat
import java.util.Locale

/**
 * Turns prices, data volumes and labels into the texts the screens show: "$9.90", "1.5 GB",
 * "N/A" for a missing price and "FREE" for a zero one.
 */
object PriceFormatter {

    private val units = arrayOf("KB", "MB", "GB", "TB")

    /** A string resource in the app's context. */
    @JvmStatic
    fun getString(resId: Int): String = AmApplication.instance.getString(resId)

    /**
     * The price with its currency symbol when [withSymbol] is set, with [decimals] places, or as
     * few as needed (up to two) when it is negative. Null or NaN gives "N/A", zero gives "FREE".
     */
    @JvmStatic
    @JvmOverloads
    fun format(price: PriceModel?, withSymbol: Boolean, decimals: Int = -1): String {
        if (price == null || price.value.isNaN()) return "N/A"
        if (price.value == 0.0) return "FREE"
        val number = if (decimals >= 0) String.format(Locale.US, "%.${decimals}f", Math.abs(price.value))
        else DecimalFormat("#,##0.##").format(Math.abs(price.value))
        val symbol = if (withSymbol) price.currencySymbol.orEmpty() else ""
        return (if (price.value < 0) "-" else "") + symbol + number
    }

    /**
     * The price part of an add-on's subscribe text; empty for an add-on that is already active.
     * [standalone] says no effect disclaimer goes before it, which leaves the text the same.
     */
    @JvmStatic
    fun formatDescription(price: PriceModel?, standalone: Boolean, alreadyActive: Boolean, withDecimals: Boolean): String =
        if (alreadyActive) "" else format(price, true, if (withDecimals) 2 else -1)

    /** A volume in [unit] as "1.5 GB"; data units are scaled to the largest unit that keeps it at 1 or more. */
    @JvmStatic
    fun formatData(value: Number, unit: UnitType?): String {
        val pair = scale(value.toDouble(), unit)
        return pair.key + " " + pair.value
    }

    /** Like [formatData], upper-cased when [upperCase] is set, for a combo's volume. */
    @JvmStatic
    fun formatComboVolume(value: Number, unit: UnitType?, upperCase: Boolean): String =
        formatData(value, unit).let { if (upperCase) it.uppercase(Locale.getDefault()) else it }

    /** A kilobyte count split into its number ("1.5") and unit ("GB"). */
    @JvmStatic
    fun format(kilobytes: Int): LabelPair = scale(kilobytes.toDouble(), null)

    /** Terms text trimmed of blanks; see [label] for the flags. */
    @JvmStatic
    fun formatTerms(terms: String?, capitalize: Boolean, parenthesize: Boolean, trim: Boolean): String =
        label(terms.orEmpty(), capitalize, parenthesize, trim)

    /** A boost's payment terms (its payment type) as a label; see [formatPaymentType]. */
    @JvmStatic
    fun formatTerms(terms: PaymentType?, capitalize: Boolean, parenthesize: Boolean, trim: Boolean): String =
        formatPaymentType(terms, capitalize, parenthesize, trim)

    /** A payment type's name as a label, e.g. postponed gives "Postponed" when [capitalize] is set. */
    @JvmStatic
    fun formatPaymentType(type: PaymentType?, capitalize: Boolean, parenthesize: Boolean, trim: Boolean): String =
        label(type?.name?.replace('_', ' ').orEmpty(), capitalize, parenthesize, trim)

    private fun label(text: String, capitalize: Boolean, parenthesize: Boolean, trim: Boolean): String {
        var s = if (trim) text.trim() else text
        if (capitalize) s = s.replaceFirstChar { it.titlecase(Locale.getDefault()) }
        return if (parenthesize && s.isNotEmpty()) "($s)" else s
    }

    /** Scales [size] given in [unit] (kilobytes when null); a non-data unit keeps its name. */
    private fun scale(size: Double, unit: UnitType?): LabelPair {
        var index = when (unit?.name?.lowercase(Locale.US)) {
            null, "kilobyte", "kb" -> 0
            "megabyte", "mb" -> 1
            "gigabyte", "gb" -> 2
            "terabyte", "tb" -> 3
            else -> -1
        }
        var amount = size
        if (index >= 0) {
            while (index < units.size - 1 && Math.abs(amount) >= 1024) {
                amount /= 1024
                index++
            }
        }
        return LabelPair().apply {
            key = DecimalFormat("#,##0.##").format(amount)
            value = if (index >= 0) units[index] else unit!!.name
        }
    }
}

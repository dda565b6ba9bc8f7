package app.sphere.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * An amount of money as the backend sends it: ISO currency code, numeric value and display symbol.
 */
data class MoneyAmount(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") val value: BigDecimal?,
    @SerializedName("symbol") val symbol: String?
) : Parcelable {

    /** The numeric value, as the currency formatters read it. */
    val amount: BigDecimal? get() = value

    /** The value with grouping and no symbol, e.g. "1,234.5". */
    val formattedAmount: String get() = formatAmount(value)

    /** The grouped value, prefixed with the symbol when [withSymbol] is set. */
    fun format(withSymbol: Boolean): String =
        if (withSymbol) "${symbol.orEmpty()}$formattedAmount" else formattedAmount

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(value?.toPlainString())
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmStatic
        fun formatAmount(value: BigDecimal?): String =
            DecimalFormat("#,##0.##").format(value ?: BigDecimal.ZERO)

        @JvmField
        val CREATOR = object : Parcelable.Creator<MoneyAmount> {
            override fun createFromParcel(parcel: Parcel) =
                MoneyAmount(parcel.readString(), parcel.readString()?.let { BigDecimal(it) }, parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<MoneyAmount>(size)
        }
    }
}

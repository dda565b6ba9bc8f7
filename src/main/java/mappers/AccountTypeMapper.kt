package mappers

import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.UnitType

/**
 * Reads the unit and payment type names carried in intent extras (case-insensitive); an unknown
 * or missing name falls back to megabytes / immediate payment.
 */
object AccountTypeMapper {

    @JvmStatic
    fun toUnitType(name: String?): UnitType =
        UnitType.values().firstOrNull { it.name.equals(name, true) } ?: UnitType.megabyte

    @JvmStatic
    fun toPaymentType(name: String?): PaymentType =
        PaymentType.values().firstOrNull { it.name.equals(name, true) } ?: PaymentType.immediate
}

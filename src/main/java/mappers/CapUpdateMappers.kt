package mappers

import app.roaming.model.SetRoamingStatusResponse
import io.reactivex.functions.Function

/**
 * Reads the answer of setting an account's roaming cap.
 */
object CapUpdateMappers {

    /** True when the account's cap was accepted (a code of 0 or more). */
    @JvmField
    val ACCOUNT_CAP_RESULT: Function<Any, Boolean> = Function { (it as SetRoamingStatusResponse).code > -1 }
}

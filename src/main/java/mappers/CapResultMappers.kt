package mappers

import app.roaming.model.SetRoamingStatusResponse
import io.reactivex.functions.Function

/**
 * Reads the answer of setting the line's roaming cap.
 */
object CapResultMappers {

    /** True when the cap was accepted (a code of 0 or more). */
    @JvmField
    val CAP_RESULT: Function<Any, Boolean> = Function { (it as SetRoamingStatusResponse).code > -1 }
}

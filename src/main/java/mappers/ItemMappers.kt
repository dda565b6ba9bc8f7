package mappers

import app.roaming.model.RoamingPopupItem
import io.reactivex.functions.Function

/**
 * Mappers to rows of the roaming update list.
 */
object ItemMappers {

    /** Each option is a row as it is; typed Any so footer rows can join the same list. */
    @JvmField
    val ROAMING_ITEM: Function<RoamingPopupItem, Any> = Function { it }
}

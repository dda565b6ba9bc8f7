package mappers

import app.roaming.RoamingInfo
import app.roaming.model.RoamingStatus
import io.reactivex.functions.Function

/**
 * Turns the telco setting stored under [key] into the roaming info its update screen edits.
 * [kind] is the caller's variant; every variant behaves the same.
 */
class KeyMapper(private val key: String, private val kind: Int) : Function<RoamingStatus, RoamingInfo> {

    override fun apply(status: RoamingStatus): RoamingInfo =
            RoamingInfo(key, status.title, status.selected?.toString() ?: "", status.list ?: emptyList())
}

package transformers

import app.roaming.model.RoamingStatus
import io.reactivex.functions.Function

/**
 * Picks the setting stored under [key] from a telco settings answer; a missing one fails with the
 * screen [path] that asked for it. [kind] is the caller's variant; every variant behaves the same.
 */
class KeyPathMapper(
    private val key: String,
    private val path: String?,
    private val kind: Int
) : Function<Map<String, RoamingStatus>, RoamingStatus> {

    override fun apply(settings: Map<String, RoamingStatus>): RoamingStatus =
            settings[key] ?: throw NoSuchElementException("No setting $key for $path")
}

package links

import deeplink.DeeplinkAliases

/**
 * The link action for a branch link's path after the host ("selfcare.app.link/help/FAQ" is "help/FAQ").
 */
object LinkPaths {

    @JvmField
    val paths: Map<String, String>? = DeeplinkAliases.actions.associateBy { it }
}

package links

import deeplink.DeeplinkAliases

/**
 * The link action for the last segment of a branch link's path ("…/FAQ" is "help/FAQ"). Where two
 * actions end in the same segment, the one without a parent path wins.
 */
object LinkPaths {

    @JvmField
    val paths: Map<String, String>? = DeeplinkAliases.actions
        .sortedByDescending { it.count { c -> c == '/' } }
        .associateBy { it.substringAfterLast('/') }
}

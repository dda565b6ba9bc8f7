package app.remoteconfig

import ew.b_2

/**
 * enabled is required; either user list may be null, distinct from empty.
 */
class UserTargetingConfig(
    @b_2("enabled") val enabled: Boolean,
    @b_2("always_enabled_users") val alwaysEnabledUsers: List<String>?,
    @b_2("always_disabled_users") val alwaysDisabledUsers: List<String>?
)

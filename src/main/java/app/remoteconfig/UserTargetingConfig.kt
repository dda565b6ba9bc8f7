package app.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an enabled flag plus two optional string lists keyed always_enabled_users and
 * always_disabled_users.
 */
class UserTargetingConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("always_enabled_users") val alwaysEnabledUsers: List<String>?,
    @SerializedName("always_disabled_users") val alwaysDisabledUsers: List<String>?
)

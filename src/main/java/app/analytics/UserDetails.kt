package app.analytics

import ew.b_2

/**
 * All fields are val, so change one with copy(); sessionId and userType default to empty strings,
 * not null.
 */
data class UserDetails(
    @b_2("sessionId")
    val sessionId: String? = "",
    @b_2("userType")
    val userType: String? = "",
    @b_2("subscriberId")
    val subscriberId: String? = null,
    @b_2("auth")
    val auth: String? = null,
    @b_2("userKey")
    val userKey: String? = null
)

package app.remoteconfig

import ew.b_2

/**
 * Each provider flag is a non-null Boolean; only auidUrl may be null.
 */
class SocialLoginConfig(
        @b_2("facebook_enabled") private val facebookEnabled:Boolean,
        @b_2("line_enabled") private val lineEnabled:Boolean,
        @b_2("google_enabled") private val googleEnabled:Boolean,
        @b_2("yahoo_enabled") private val yahooEnabled:Boolean,
        @b_2("auid_enabled") private val auidEnabled:Boolean,
        @b_2("auid_url") val auidUrl: AuidUrlSettings.AuidUrlValue?
)

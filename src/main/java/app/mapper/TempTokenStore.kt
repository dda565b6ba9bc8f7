/*
 * Pairs a token API with a mutable temporary token stored through ValueDelegate.
 */
package app.mapper

import app.api2.TokenApi
import app.delegates.ValueDelegate

class TempTokenStore(val tokenStore: TokenApi) {

    var tempToken: String by ValueDelegate("")
}

/*
 * Declares one user-checked Boolean flag for the guest-login entry point.
 */
package app.flags

import app.flags2.FeatureFlag

interface GuestLoginFlags {
  @FeatureFlag(checkUser = true, key = "guest_login_entrypoint")
  fun isGuestLoginEntrypointEnabled(): Boolean
}

/*
 * Declares the login flag category, stored in "login_prefs". It holds two flags that are both on
 * by default and share the same countries value: one for the V4 login API and one for sending
 * captcha tokens.
 */
package app.flags3

import app.flags2.FeatureFlag
import featureflags.Category

@Category(name = "Login Flags", desc = "Flags for login screen", sharedPrefName = "login_prefs")
interface LoginFlags {

    @get:FeatureFlag(
         title = "Enable user service Login V4",
        summary = "Use UserService API V4 for now just for JP",
        countries = 16,
        defaultVal = true,
        key = "login_v4"
    )
    val isLoginV4Enabled: Boolean

    @get:FeatureFlag(
        key = "captcha_enabled",
        countries = 16,
        defaultVal = true,
        title = "Enable sending captcha tokens in the Login Actions API",
    )
    val isCaptchaEnabled: Boolean
}

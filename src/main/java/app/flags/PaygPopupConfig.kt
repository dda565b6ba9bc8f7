/*
 * Declares one flag whose value is read directly as a String link.
 */
package app.flags

import app.flags2.FeatureFlag

interface PaygPopupConfig {
  @FeatureFlag(key = "payg_popup_link")
  fun getPaygPopupLink(): String
}

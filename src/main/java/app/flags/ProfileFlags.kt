/*
 * Declares flags for three profile features, each key read once as a user-checked Boolean and once
 * as a payload object.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ProfileBuyDeviceCardLink
import app.remoteconfig.ProfileChangeNumberCardLink
import app.remoteconfig.ProfileQuiltPayload

interface ProfileFlags {
  @FeatureFlag(checkUser = true, key = "profile_buy_device_card")
  fun isProfileBuyDeviceCardEnabled(): Boolean

  @FeatureFlag(key = "profile_buy_device_card")
  fun getProfileBuyDeviceCard(): ProfileBuyDeviceCardLink

  @FeatureFlag(checkUser = true, key = "profile_change_number_card")
  fun isProfileChangeNumberCardEnabled(): Boolean

  @FeatureFlag(key = "profile_change_number_card")
  fun getProfileChangeNumberCard(): ProfileChangeNumberCardLink

  @FeatureFlag(checkUser = true, key = "profile_page_quilt_driven")
  fun isProfilePageQuiltDrivenEnabled(): Boolean

  /**
   * Unlike the other payload getters in this interface, this one also sets checkUser = true, like
   * the Boolean sharing its key.
   */
  @FeatureFlag(checkUser = true, key = "profile_page_quilt_driven")
  fun getProfilePageQuiltDriven(): ProfileQuiltPayload
}

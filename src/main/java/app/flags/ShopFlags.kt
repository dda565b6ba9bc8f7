/*
 * Declares shop flags: one EcomConfig payload for the shop screen without user check, plus six
 * user-checked Booleans for shop tabs, including both a first and a v2 offers tab.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.EcomConfig

interface ShopFlags {
  @FeatureFlag(key = "shop_screen")
  fun getShopScreen(): EcomConfig
  
  @FeatureFlag(checkUser = true, key = "shop_offers_tab_v2")
  fun isObveNexTabV2Enabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "shop_wfh_special_tab")
  fun isShopWfhSpecialTabEnabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "shop_insurance_tab_v2")
  fun isShopInsuranceTabV2Enabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "shop_phone_tab")
  fun isShopPhoneTabEnabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "shop_offers_tab")
  fun isObveNexTabEnabled(): Boolean
  
  @FeatureFlag(checkUser = true, key = "shop_roaming_tab")
  fun isShopRoamingTabEnabled(): Boolean
}

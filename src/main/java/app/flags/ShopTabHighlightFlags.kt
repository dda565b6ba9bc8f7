/*
 * Reads shop_tab_highlight as a user-checked Boolean and as a ShopTabHighlightPayload, both from
 * one key.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ShopTabHighlightPayload

interface ShopTabHighlightFlags {
  @FeatureFlag(checkUser = true, key = "shop_tab_highlight")
  fun isShopTabHighlightEnabled(): Boolean
  
  @FeatureFlag(key = "shop_tab_highlight")
  fun getShopTabHighlight(): ShopTabHighlightPayload
}

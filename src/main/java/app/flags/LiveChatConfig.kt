/*
 * Declares the live-chat web URL as a String and a user-checked native-chat Boolean.
 */
package app.flags

import app.flags2.FeatureFlag

interface LiveChatConfig {
  @FeatureFlag(key = "livechat_web_url")
  fun getLivechatWebUrl(): String

  @FeatureFlag(checkUser = true, key = "livechat_native")
  fun isNativeChatEnabled(): Boolean
}

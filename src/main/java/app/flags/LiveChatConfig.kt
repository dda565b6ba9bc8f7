package app.flags

import app.flags2.FeatureFlag

interface LiveChatConfig {
  @FeatureFlag(key = "livechat_web_url")
  fun getLivechatWebUrl(): String
}

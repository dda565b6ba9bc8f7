/*
 * Declares two payload flags, neither user-checked: a live-chat department list and a chat
 * configuration.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.ZendeskDepartmentPayload
import app.remoteconfig.ZendeskPayload

interface ZendeskConfig {
  @FeatureFlag(key = "zendesk_live_chat_department_list")
  fun getZendeskLiveChatDepartmentList(): ZendeskDepartmentPayload
  
  @FeatureFlag(key = "zendesk_chat")
  fun getZendeskChat(): ZendeskPayload
}

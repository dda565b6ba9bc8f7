package com.alsabex.selfcare.help

import app.flags.ZendeskConfig

/** The help screen's live-chat resume settings, read from the zendesk_chat remote config. */
class HelpChatConfig(private val config: ZendeskConfig) {

    val liveChatConfig: LiveChatResume
        get() = config.getZendeskChat().let {
            LiveChatResume(it.liveChatEnabled, it.maxDaysSinceLastChat?.times(SECONDS_PER_DAY))
        }

    /** Whether an earlier chat may be resumed, and within how many seconds of it. */
    class LiveChatResume(val resumeEnabled: Boolean?, val resumeWindow: Long?)

    private companion object {
        const val SECONDS_PER_DAY = 86400L
    }
}

package repository

import app.flags.ZendeskCsatPromptConfig
import zendesk.ZendeskCsatApi

/** The Zendesk satisfaction-survey service; [config] says when the CSAT prompt is shown. */
class ZendeskCsatRepository(private val config: ZendeskCsatPromptConfig) : ZendeskCsatApi

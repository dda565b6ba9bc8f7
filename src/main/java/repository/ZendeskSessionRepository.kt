package repository

import app.config.EnvironmentConfig
import com.google.gson.Gson
import service.ZendeskWebService
import zendesk.ZendeskSessionApi

/** The Zendesk session service, backed by the Zendesk web host of [config]. */
class ZendeskSessionRepository(
    private val webService: ZendeskWebService,
    private val config: EnvironmentConfig,
    private val gson: Gson
) : ZendeskSessionApi

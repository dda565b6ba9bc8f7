package repository

import app.config.EnvironmentConfig
import service.ZendeskWebService
import zendesk.ZendeskAccountApi

/** The Zendesk account service, backed by the Zendesk web host of [config]. */
class ZendeskAccountRepository(
    private val webService: ZendeskWebService,
    private val config: EnvironmentConfig
) : ZendeskAccountApi

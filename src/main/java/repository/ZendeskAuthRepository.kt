package repository

import service.ZendeskWebService
import zendesk.ZendeskAuthApi

/** The Zendesk auth service, backed by the Zendesk web host. */
class ZendeskAuthRepository(private val webService: ZendeskWebService) : ZendeskAuthApi

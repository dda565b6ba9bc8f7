package service

/**
 * Retrofit API of the Zendesk web host (the "zendesk_web" Retrofit) that the Zendesk
 * repositories hold; no caller uses an endpoint of it.
 */
interface ZendeskWebService

package app.remoteconfig

/**
 * Remote-config payload of the "zendesk_csat_prompt_trigger" flag, the trigger of the chat bot's
 * rating (CSAT) prompt; no caller reads a field of it.
 */
class BotRatingConfig

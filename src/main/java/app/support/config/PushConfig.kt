package app.support.config

/**
 * The push set-up for Zendesk chat notifications.
 */
interface PushConfig

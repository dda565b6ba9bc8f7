package app.remoteconfig

/**
 * Payload of the clickstream v2 flag; no caller reads a field of it.
 */
class ClickstreamV2Payload

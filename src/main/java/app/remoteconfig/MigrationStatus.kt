package app.remoteconfig

/** Remote-config value of circles_infinite_onboarding; no caller reads a field of it yet. */
class MigrationStatus

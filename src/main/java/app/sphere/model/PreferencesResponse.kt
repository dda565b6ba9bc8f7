package app.sphere.model

/** Reply to an update of the user's Sphere card preferences. */
class PreferencesResponse

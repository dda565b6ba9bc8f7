package app.sphere.model

/** The countries set for a user's Sphere card. */
class UserCountries

package app.sphere.model

/** The Sphere home screen's content for a user. */
class HomeResponse

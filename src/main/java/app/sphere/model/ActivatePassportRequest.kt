package app.sphere.model

/** Body of the request that activates a Sphere travel passport. */
class ActivatePassportRequest

package app.sphere.model

/**
 * A sphere API response as the response loggers receive it; the fallback logger takes it and logs
 * nothing.
 */
open class SphereModel

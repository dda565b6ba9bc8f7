package app.sphere.model

/** A country the Sphere shop delivers to, as the countries list returns it. */
class Country

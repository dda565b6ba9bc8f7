package app.sphere.model

/** The Sphere products offered to a user. */
class ProductsResponse

package app.sphere.model

/** Checkout details of a Sphere order, as the rebuy screen receives them once loaded. */
class CheckoutDetails

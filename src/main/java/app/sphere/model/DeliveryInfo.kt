package app.sphere.model

/** Delivery details of a card order; the order form keeps one but reads no field of it. */
class DeliveryInfo

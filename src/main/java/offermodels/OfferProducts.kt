package offermodels

/** One offer product from the shop API's offer products list; the screens only pass it on. */
class OfferProducts

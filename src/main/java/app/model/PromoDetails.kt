package app.model

/**
 * A promo offer, the value layout_plan_promo's binding takes as its promo variable.
 */
class PromoDetails

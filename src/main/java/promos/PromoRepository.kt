package promos

/** Source of the promos screen's promotion lists. */
class PromoRepository

package com.alsabex.selfcare.model.promo

/** A promotion the user has already used, as the promos screen lists it. */
class PromoUsedInfo

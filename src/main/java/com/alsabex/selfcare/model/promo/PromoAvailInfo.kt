package com.alsabex.selfcare.model.promo

/** A promotion the user can still take up, as the promos screen lists it. */
class PromoAvailInfo

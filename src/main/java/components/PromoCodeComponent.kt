package components

import quilt.QuiltComponent

/** A quilt "tile-promo-code" component (a promo code entry); the page JSON names it by that type. */
class PromoCodeComponent : QuiltComponent("tile-promo-code")

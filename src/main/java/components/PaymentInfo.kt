package components

import quilt.QuiltComponent

/** A quilt "tile-vertical-title-subtitle" component (a title over a subtitle); on the plan renewal page it holds the plan's payment details. */
class PaymentInfo : QuiltComponent("tile-vertical-title-subtitle")

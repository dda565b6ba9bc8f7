package components

import quilt.QuiltComponent

/** A quilt "tile-button-footer-deeplinked" component (a tile with a deep-linked footer button); the page JSON names it by that type. */
open class TileHorizontalComponent(type: String = "tile-button-footer-deeplinked") : QuiltComponent(type)

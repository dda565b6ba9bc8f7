package components

import quilt.QuiltComponent

/** A quilt "tile-horizontal" component (a horizontal tile); the page JSON names it by that type. */
class HorizontalComponent : QuiltComponent("tile-horizontal")

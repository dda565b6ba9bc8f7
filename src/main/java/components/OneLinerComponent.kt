package components

import quilt.QuiltComponent

/** A quilt "tile-one-liner" component (a one-line tile); the page JSON names it by that type. */
class OneLinerComponent : QuiltComponent("tile-one-liner")

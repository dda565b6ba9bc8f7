package components

import quilt.QuiltComponent

/** A quilt "tile-elevated-card-image" component (a raised card with an image); the page JSON names it by that type. */
class ElevatedCardImageComponent : QuiltComponent("tile-elevated-card-image")

package components

import quilt.QuiltComponent

/** A quilt "tile-bottom-sticky" component (a footer that stays at the bottom); the page JSON names it by that type. */
class BottomStickyComponent : QuiltComponent("tile-bottom-sticky")

package components

import quilt.QuiltComponent

/** A quilt "tile-button-text" component (a text-only button); the page JSON names it by that type. */
class ButtonTextComponent : QuiltComponent("tile-button-text")

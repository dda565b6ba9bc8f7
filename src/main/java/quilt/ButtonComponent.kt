package quilt

/** A quilt button. */
class ButtonComponent : QuiltComponent("tile-button")

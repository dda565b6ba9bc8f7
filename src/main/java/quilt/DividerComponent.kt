package quilt

/** A quilt divider line. */
class DividerComponent : QuiltComponent("tile-divider")

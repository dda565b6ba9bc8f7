package components

import quilt.QuiltComponent

/** A quilt "tile-action-icon-right" component (a row with an action icon on the right); the page JSON names it by that type. */
class ActionIconRightComponent : QuiltComponent("tile-action-icon-right")

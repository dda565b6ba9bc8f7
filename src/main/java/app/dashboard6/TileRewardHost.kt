package app.dashboard6

import actions.ActionHandler

/** A quilt delegate showing reward tracker tiles; a tile tap hands the tile's action to [actionHandler]. */
open class TileRewardHost(@JvmField val actionHandler: ActionHandler)

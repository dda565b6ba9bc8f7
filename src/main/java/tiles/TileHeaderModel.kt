package tiles

/**
 * The page navigation bar section ("page-navigation-bar"); its header titles the screen.
 */
class TileHeaderModel : TileSectionModel()

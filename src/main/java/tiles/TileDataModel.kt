package tiles

/**
 * A plain list section ("list"), such as the page's main tiles.
 */
class TileDataModel : TileSectionModel()

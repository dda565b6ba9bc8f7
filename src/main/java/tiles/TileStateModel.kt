package tiles

/**
 * A bordered list section ("bordered-list").
 */
class TileStateModel : TileSectionModel()

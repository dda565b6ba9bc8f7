package tiles

/**
 * The sticky horizontal footer section ("tile-bottom-horizontal-sticky").
 */
class TileTripleModel : TileSectionModel()

package tiles

/**
 * The sticky bottom section ("bottom-sticky").
 */
class TileStickyModel : TileSectionModel()

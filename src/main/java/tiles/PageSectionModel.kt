package tiles

/**
 * A section that holds a whole page ("page").
 */
class PageSectionModel : TileSectionModel()

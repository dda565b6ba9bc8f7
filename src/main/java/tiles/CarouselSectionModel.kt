package tiles

/**
 * A carousel section ("carousel").
 */
class CarouselSectionModel : TileSectionModel()

package components

import quilt.QuiltComponent

/** A quilt "tile-horizontal-title-subtitle" component (a title with a subtitle side by side); the page JSON names it by that type. */
class TitleSubtitleComponent : QuiltComponent("tile-horizontal-title-subtitle")

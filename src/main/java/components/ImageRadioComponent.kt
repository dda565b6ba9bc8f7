package components

import quilt.QuiltComponent

/** A quilt "tile-image-radio-expandable" component (an expandable image radio option); the page JSON names it by that type. */
class ImageRadioComponent : QuiltComponent("tile-image-radio-expandable")

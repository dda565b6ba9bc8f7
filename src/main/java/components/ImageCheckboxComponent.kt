package components

import quilt.QuiltComponent

/** A quilt "tile-image-text-checkboxed" component (an image and text with a checkbox); the page JSON names it by that type. */
class ImageCheckboxComponent : QuiltComponent("tile-image-text-checkboxed")

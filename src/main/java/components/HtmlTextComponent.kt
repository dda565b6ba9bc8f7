package components

import quilt.QuiltComponent

/** A quilt "tile-html-text" component (a block of HTML text); the page JSON names it by that type. */
class HtmlTextComponent : QuiltComponent("tile-html-text")

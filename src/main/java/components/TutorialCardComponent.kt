package components

import quilt.QuiltComponent

/** A quilt "tutorial-card-animated" component (an animated tutorial card); the page JSON names it by that type. */
class TutorialCardComponent : QuiltComponent("tutorial-card-animated")

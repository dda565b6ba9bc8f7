package components

import quilt.QuiltComponent

/** A quilt "tile-elevated-card-detail-list" component (a raised card with a detail list); the page JSON names it by that type. */
class ElevatedCardDetailListComponent : QuiltComponent("tile-elevated-card-detail-list")

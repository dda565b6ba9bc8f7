package app.cards

/** Marks the holder of a dashboard card's inflated views. */
interface ViewHolder

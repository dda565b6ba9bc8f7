package app.selection

import io.reactivex.Maybe

/** Holds the item picked in a pick list: empty until one is picked. */
class SelectionStore {
    @JvmField
    var selection: Maybe<SelectionItem> = Maybe.empty()
}

/** One pickable item, shown by its [label]. */
class SelectionItem(@JvmField val label: String?)

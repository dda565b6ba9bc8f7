package app.selection

/** The model of a pick list: the entries the user can select. */
class SelectionModel {

    /** One selectable entry, shown by its [label]. */
    class Entry(@JvmField val label: String?)
}

package app.components

/** A quilt component that offers a filter; the tile-feed mapper takes the section starting with one as its filter tile. */
interface FilterComponent

/** A quilt component that carries an action; the tile-feed mapper takes the section starting with one as its action tile. */
interface ActionComponent {
    /** The action a tap on the component reports. */
    fun getAction(): com.alsabex.api.model.common.Action?
}

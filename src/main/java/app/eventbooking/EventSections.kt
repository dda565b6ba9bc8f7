package app.eventbooking

/**
 * What the category/section screen shows: the seat map of a product and the image of its section
 * layout.
 */
data class EventSections(
    val imageUrl: String? = null,
    val seatMap: EventSeatMap = EventSeatMap()
) {
    /** A pick on the screen: a category alone (no section yet) or a section of it. */
    abstract class SectionSelection {
        /** A section picked inside the selected category. */
        abstract class SelectedSection : SectionSelection()
    }
}

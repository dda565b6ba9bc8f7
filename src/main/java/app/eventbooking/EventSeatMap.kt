/*
 * Describes an event's seat map as Gson reads it. Each property has a default, so EventSections
 * can build an empty map with EventSeatMap().
 */
package app.eventbooking

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The seat map overview of an event product: its seat categories, each at a venue and split into
 * sections.
 */
data class EventSeatMap(
    @SerializedName("categories")
    val categories: List<Category> = emptyList(),
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("seat_mode")
    val seatMode: String? = null
) {
    /**
     * Category is itself a SectionSelection, so a category alone can stand as the screen's pick.
     * Its venue and sections have to be Parcelable for the generated parcel code.
     */
    @Parcelize
    data class Category(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("venue")
        val venue: Venue = Venue(),
        @SerializedName("sections")
        val sections: List<Section> = emptyList()
    ) : EventSections.SectionSelection(), Parcelable {
        /**
         * Section extends SelectedSection, which is a SectionSelection, so any code that takes a
         * pick also accepts a section.
         */
        @Parcelize
        data class Section(
            @SerializedName("id")
            val id: String? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("label")
            val label: String? = null,
            @SerializedName("section_type")
            val sectionType: String? = null
        ) : EventSections.SectionSelection.SelectedSection(), Parcelable
    }

    /**
     * Venue is Parcelable because each Category carries it in its parcel.
     */
    @Parcelize
    data class Venue(
        @SerializedName("name")
        val name: String? = null
    ) : Parcelable
}

package app.eventbooking

import com.google.gson.annotations.SerializedName

/**
 * The seat map overview of an event product: its seat categories, each at a venue and split into
 * sections.
 */
data class EventSeatMap(
    @SerializedName("categories")
    val categories: List<Category> = emptyList()
) {
    data class Category(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("venue")
        val venue: Venue = Venue(),
        @SerializedName("sections")
        val sections: List<Section> = emptyList()
    ) {
        data class Section(
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("label")
            val label: String? = null
        )
    }

    data class Venue(
        @SerializedName("name")
        val name: String? = null
    )
}

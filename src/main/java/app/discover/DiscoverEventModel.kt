/*
 * Describes the discover-events response as nested Gson-mapped data classes. The top level holds a
 * status code and an optional result, whose components each carry display metadata and a list of
 * items. Each item's metadata nests time, price and description objects. @SerializedName ties each
 * Kotlin property to its JSON key, and alias getters expose several fields under second names.
 */
package app.discover

import com.google.gson.annotations.SerializedName

/**
 * The JSON key result is read into data; when the key is missing, data is null.
 */
data class DiscoverEventModel(
    @SerializedName("code") val code: Int,
    @SerializedName("result") val data: Data?
) {
    data class Data(
        @SerializedName("page") val page: Int?,
        @SerializedName("components") val components: List<Component>?
    )

    /**
     * Every field is nullable, so a component missing layout, style, metadata or list still
     * parses.
     */
    data class Component(
        @SerializedName("layout") val layout: String?,
        @SerializedName("style") val style: String?,
        @SerializedName("component_meta_data") val componentMetadata: ComponentMetadata?,
        @SerializedName("list") val list: List<Item>?
    )

    data class ComponentMetadata(
        @SerializedName("title") val title: String?,
        @SerializedName("background_image") val backgroundImage: String?,
        @SerializedName("icon_image") val iconImage: String?,
        @SerializedName("button_title") val buttonTitle: String?,
        @SerializedName("creator_name") val creatorName: String?,
        @SerializedName("description") val description: String?
    ) {
        /** The names the group mapper reads. */
        val image get() = backgroundImage
        /**
         * These aliases are computed getters with no backing field, so Gson skips them and they
         * always return the field they point at.
         */
        val subTitle get() = description
        val sourceName get() = creatorName
        val sourceLogo get() = iconImage
        /**
         * Declared in the body, so Gson fills it from timestamp, but it is left out of the data
         * class's equals, hashCode, toString and copy.
         */
        @SerializedName("timestamp") val timeStamp: String? = null
    }

    data class Item(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String,
        @SerializedName("image") val image: String,
        @SerializedName("metadata") val metadata: Metadata?,
        @SerializedName("deeplink") val deeplink: String?
    ) {
        /** The image, under the name the group mapper reads. */
        val imageUrl get() = image
    }

    /**
     * Every metadata field is nullable, so partial metadata objects still parse.
     */
    data class Metadata(
        @SerializedName("category") val category: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("time") val time: Time?,
        @SerializedName("purchase") val purchasePrice: PurchasePrice?,
        @SerializedName("title") val title: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("likes") val likes: Int?,
        @SerializedName("liked") val isLiked: Boolean?,
        @SerializedName("can_check_in") val canCheckIn: Boolean?,
        @SerializedName("checked_in") val hasCheckedIn: Boolean?,
        @SerializedName("description") val eventDescription: Description?,
        @SerializedName("distance") val distance: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    ) {
        /** Fields and names the group mapper reads. */
        @SerializedName("subtitle") val subtitle: String? = null
        /**
         * Like subtitle, these body fields are outside equals and copy, so two Metadata values
         * differing only here compare equal.
         */
        @SerializedName("featured") val featured: Boolean? = null
        @SerializedName("expired") val expired: Boolean? = null
        @SerializedName("carousel_compatible") val isCarouselCompatible: Boolean? = null
        val venue get() = location
        val count get() = likes
        val description get() = eventDescription
    }

    data class Description(
        @SerializedName("content") val eventContent: String?,
        @SerializedName("deeplink") val eventDeeplink: String?
    ) {
        /** The content, as the group mapper reads it for the short and full texts. */
        val shortText get() = eventContent
        /**
         * Both aliases return the same eventContent, so the short and full texts never differ.
         */
        val fullText get() = eventContent
    }

    data class Time(
        @SerializedName("display") val display: String?
    ) {
        /** The display text, under the name the group mapper reads. */
        val label get() = display
    }

    data class PurchasePrice(
        @SerializedName("price") val price: Price?
    )

    data class Price(
        @SerializedName("prefix") val prefix: String?,
        @SerializedName("value") val value: Double,
        @SerializedName("postfix") val postfix: String?
    ) {
        /** The names the group mapper reads: the amount, the prefix as currency and the postfix as symbol. */
        val amount get() = value
        /**
         * For prefix "$", value 12.5 and postfix null, amount is 12.5, currency "$" and symbol
         * null.
         */
        val currency get() = prefix
        val symbol get() = postfix
    }
}

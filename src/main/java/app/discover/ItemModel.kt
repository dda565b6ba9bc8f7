package app.discover

import com.alsabex.api.model.account.DataScreenModel

/**
 * One discover item (an event or article card) as the lists show it, and an entry of a data screen
 * page. liked is a var so the list can mark the items the user has liked.
 */
class ItemModel(
    @JvmField val id: String,
    @JvmField val type: String?,
    @JvmField val subtitle: String,
    @JvmField val deepLink: String,
    @JvmField val imageUrl: String?,
    @JvmField val title: String,
    @JvmField val location: String,
    @JvmField val time: String,
    @JvmField val date: String?,
    @JvmField val likes: Int,
    @JvmField var liked: Boolean,
    @JvmField val description: String,
    @JvmField val category: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val fullDescription: String,
    @JvmField val price: String,
    @JvmField val expired: Boolean,
    @JvmField val carouselCompatible: Boolean,
    @JvmField val shareLink: String?
) : DataScreenModel() {
    /** The feed event shape, which has check-in state and a distance instead of coordinates. */
    constructor(
        id: String, type: String?, category: String, imageUrl: String?, deepLink: String,
        title: String, date: String?, time: String, location: String, likes: Int, liked: Boolean,
        descriptionLink: String, distance: String, description: String, price: String,
        canCheckIn: Boolean, checkedIn: Boolean, shareLink: String?
    ) : this(id, type, distance, deepLink, imageUrl, title, location, time, date, likes, liked,
        description, category, 0.0, 0.0, description, price, false, false, shareLink)
}

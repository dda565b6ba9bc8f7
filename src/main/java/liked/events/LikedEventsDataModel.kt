/*
 * Pairs a header title with its liked events; @JvmField exposes the list to Java as a plain field.
 */
package liked.events

import app.discover.ItemModel

data class LikedEventsDataModel(
    var headerTitle: String,
    @JvmField var likedEventsList: MutableList<ItemModel>
)

package app.discover

/**
 * A curated group of events: its header (image, title, curator, description) and the events.
 */
class GroupModel(
    @JvmField val title: String?,
    @JvmField val imageUrl: String?,
    @JvmField val timeStamp: String?,
    @JvmField val description: String?,
    @JvmField val curatorName: String?,
    @JvmField val curatorLogo: String?,
    @JvmField val events: List<ItemModel>
)

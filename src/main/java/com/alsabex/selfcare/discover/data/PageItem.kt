package com.alsabex.selfcare.discover.data

import app.discover.ItemModel
import com.google.gson.annotations.SerializedName

/**
 * One section of the discover feed: its kind, an optional header and the items shown under it.
 * A filtered section carries the filter links its items are requested with.
 */
data class PageItem(
    @SerializedName("type") val type: ComponentType? = null,
    @SerializedName("header") val header: Header? = null,
    @SerializedName("items") val items: MutableList<ItemModel> = ArrayList(),
    @SerializedName("filters") val filters: HashMap<String, String>? = null
) {
    /** The section's heading. */
    data class Header(@SerializedName("title") val title: String? = null)
}

package com.alsabex.selfcare.discover.data

import com.google.gson.annotations.SerializedName

/**
 * One loaded page of the discover feed: its number, the page count and its sections.
 */
data class FeedPage(
    @SerializedName("page") val page: Int = 1,
    @SerializedName("total_pages") val totalPages: Int = 1,
    @SerializedName("components") val components: MutableList<PageItem> = ArrayList()
) {
    /** The sections, under the name the landing list reads. */
    val items: MutableList<PageItem> get() = components
}

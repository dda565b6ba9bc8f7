package com.alsabex.selfcare.discover.data

import com.google.gson.annotations.SerializedName

/**
 * The kind of a discover feed section, read from the feed item's "type" field. LOAD_MORE is never
 * sent by the backend: the landing list appends it as its paging footer.
 */
enum class ComponentType {
    @SerializedName("basic") BASIC,
    @SerializedName("filtered") FILTERED,
    @SerializedName("soltavia") SOLTAVIA,
    @SerializedName("like") LIKE,
    @SerializedName("curated") CURATED,
    @SerializedName("load_more") LOAD_MORE
}

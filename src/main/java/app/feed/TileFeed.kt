package app.feed

import com.google.gson.annotations.SerializedName
import tiles.TileSectionModel

/** A page of tile sections (list, bordered-list and sticky-footer sections). */
data class TileFeed(@SerializedName("tiles") val tiles: List<TileSectionModel> = emptyList())

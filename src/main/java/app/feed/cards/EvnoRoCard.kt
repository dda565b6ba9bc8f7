package app.feed.cards

import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileUserGrid
import com.google.gson.annotations.SerializedName

// ── EvnoRo Card (a raised list of progress tiles) ─────────────────
class EvnoRoCard(
    @SerializedName("data") val data: TilesData? = null
) : CardItem() {
    data class TilesData(
        @SerializedName("tiles") val tiles: List<TileUserGrid.DisplayData>? = null
    )
}

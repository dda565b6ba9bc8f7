package app.treasure

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseAction
import com.google.gson.annotations.SerializedName

/** The treasure-hunt state: the treasure on offer now, if any, and the action opening it. */
data class TreasureState(
    @SerializedName("treasure") val treasure: Treasure? = null,
) {
    data class Treasure(
        @SerializedName("action") val action: BaseAction? = null,
    )
}

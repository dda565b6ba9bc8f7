/*
 * Holds a card's header, its left and right Component regions, a representation view and an
 * optional tooltip. @JvmField exposes the tooltip as a plain Java field.
 */
package app.dashboard.card2

import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.base.BaseCardModel
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardRepresentationView
import com.alsabex.selfcare.ui.dashboard.base.data.BaseCardTextField

data class BaseCardSummary(
    val header: BaseCardTextField,
    val leftRegion: Component,
    val rightRegion: Component,
    val representation: BaseCardRepresentationView,
    @JvmField val toolTip: BaseCardModel.ToolTip?
)

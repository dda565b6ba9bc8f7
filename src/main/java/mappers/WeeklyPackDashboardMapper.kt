package mappers

import app.discover.DiscoverUiState
import articles.WeeklyPackDashboardResponse
import io.reactivex.functions.Function

/** Turns the weekly pack dashboard response into the daily pack screen's state; absent lists become empty. */
object WeeklyPackDashboardMapper : Function<WeeklyPackDashboardResponse, DiscoverUiState> {
    override fun apply(response: WeeklyPackDashboardResponse) = DiscoverUiState(
        response.weeklyPackLabel,
        response.weeklyPacks.orEmpty(),
        response.discoverContent.orEmpty()
    )
}

package app.discover

import com.alsabex.selfcare.discover.dailypack.model.DailypackContainer

/** What the daily-pack discover screen shows: the weekly packs header title, the packs and the discover rows. */
data class DiscoverUiState(
    val weeklyPackLabel: String? = null,
    val weeklyPacks: List<DailypackContainer> = emptyList(),
    val discoverContent: List<Any> = emptyList()
)

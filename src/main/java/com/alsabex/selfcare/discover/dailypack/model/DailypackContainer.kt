package com.alsabex.selfcare.discover.dailypack.model

import com.alsabex.selfcare.discover.dailypack.DailyPackChildViewData

/** One weekly pack row: its children, or null when the pack has none. */
data class DailypackContainer(val childItems: List<DailyPackChildViewData>?)

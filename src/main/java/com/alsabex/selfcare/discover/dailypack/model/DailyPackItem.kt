package com.alsabex.selfcare.discover.dailypack.model

import com.alsabex.selfcare.discover.dailypack.DailyPackChildAdapter
import com.alsabex.selfcare.discover.dailypack.DailyPackChildViewData

/** A tap on a pack child: the child, what the tap asks for and the child's position ([extra]). */
data class DailyPackItem(
    val child: DailyPackChildViewData,
    val action: DailyPackChildAdapter.Action,
    val extra: Int
)

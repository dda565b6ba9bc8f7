package com.alsabex.selfcare.ui.bills

import app.article.ui.BillItem
import app.article.ui.CurrentListItem
import java.util.Date

/** When a bills row dates from: a current bill's epoch-millis date, otherwise the time of asking. */
val BillItem.date: Date
    get() = Date((this as? CurrentListItem)?.date?.toLongOrNull() ?: System.currentTimeMillis())

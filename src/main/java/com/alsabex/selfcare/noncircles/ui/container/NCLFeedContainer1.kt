package com.alsabex.selfcare.noncircles.ui.container

// Default callback of the feed container that does nothing
internal val noOpCallback: () -> Unit = {}

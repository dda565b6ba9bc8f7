package com.alsabex.selfcare.noncircles.ui.container

// Default article click interceptor that never consumes the click
internal val notConsumedArticleClick: (String?, String?, String?, String?) -> Boolean =
    { _, _, _, _ -> false }

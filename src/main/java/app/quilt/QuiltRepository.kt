package app.quilt

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader

/**
 * Where quilt pages come from: the network API and the widget cache they are stored in.
 */
class QuiltRepository(val network: QuiltApi, @JvmField val widgetCacheLoader: WidgetCacheLoader)

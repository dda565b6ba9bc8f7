package com.alsabex.selfcare.v2.quiltV2.adapter.cadapters

import app.asset.QuiltDataSource

/** The quilt's gauge card binder: its details button sends its action to the quilt's data source. */
class GaugeAdapter(@JvmField val dataSource: QuiltDataSource)

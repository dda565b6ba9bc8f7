package app.dashboard6

import app.asset.QuiltDataSource

/**
 * Presenter of a quilt tile: the tile's actions are sent through its [dataSource].
 */
interface SimpleType {
    val dataSource: QuiltDataSource
}

package com.google.gson.internal

import app.widgets.WidgetRepository
import io.reactivex.Observable
import org.koin.java.KoinJavaComponent
import velrivel.VelriVelItem
import widgetsource.WidgetSource

/**
 * The widget source of the games screen ("ncl_games"): the quilt page of that name. An app class
 * the shrinker placed in this package.
 */
class h_2 : WidgetSource {

    override fun fetchWidgets(): Observable<List<VelriVelItem<*>>> =
        KoinJavaComponent.get(WidgetRepository::class.java).fetchWidgets(PAGE)

    companion object {
        const val PAGE = "ncl_games"
    }
}

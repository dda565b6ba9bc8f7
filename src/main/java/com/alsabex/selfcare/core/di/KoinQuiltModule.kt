/*
 * Koin module that builds the quilt dashboard graph, where every binding is a factory, so each
 * resolution builds fresh objects. VelriVelApi feeds QuiltApi, which QuiltRepository pairs with a
 * Gson-backed WidgetCacheLoader. QuiltDataSourceImpl joins the repository, DashboardSettings and
 * Gson, and QuiltViewModel.Default receives its dependency via get(). Gson, UserPreferences and
 * VelriVelApi must come from other loaded modules.
 */
package com.alsabex.selfcare.core.di

import com.alsabex.selfcare.v2.quiltV2.repo.WidgetCacheLoader
import com.google.gson.Gson
import org.koin.dsl.module
import app.insurance.data.UserPreferences
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import app.quilt.DashboardSettings
import app.quilt.QuiltApi
import app.quilt.QuiltRepository
import app.asset.QuiltDataSource
import app.asset.QuiltDataSourceImpl
import app.asset.QuiltViewModel

val quiltModule = module {
    factory { QuiltRepository(get<QuiltApi>(), get<WidgetCacheLoader>()) }
    factory { QuiltApi(get<VelriVelApi>()) }
    factory { WidgetCacheLoader(get<Gson>()) }
    factory { DashboardSettings(get<UserPreferences>()) }
    factory<QuiltDataSource> {
        QuiltDataSourceImpl(get<QuiltRepository>(), get<DashboardSettings>(), get<Gson>())
    }
    factory<QuiltViewModel> {
        QuiltViewModel.Default(get())
    }
}

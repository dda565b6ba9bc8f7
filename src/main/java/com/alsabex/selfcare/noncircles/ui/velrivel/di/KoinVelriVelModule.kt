/*
 * Koin module that wires the widget screen: the Retrofit API, repositories, mapper, view model and
 * widget action handler. Factory entries are built anew on every lookup, and single entries are
 * shared.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.di

import com.alsabex.cache.CacheManager as CacheStore
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionHandler
import com.alsabex.selfcare.noncircles.ui.velrivel.action.WidgetActionHandler
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi
import com.alsabex.selfcare.noncircles.ui.velrivel.viewmodel.VelriVelViewModel
import widget.WidgetMapper
import org.koin.dsl.module
import org.koin.core.qualifier.named
import app.insurance.data.CredentialsPreferences
import app.flags.PollingFlags
import app.flags.RemoteConfigProxyFactory
import repository.MultiWidgetRepository
import app.widgets.WidgetRepository as WidgetDataSource
import app.event.ServiceLocator

val velriVelModule = module {
  factory<VelriVelApi> {

    // The API proxy comes from the Retrofit instance registered under the "base" qualifier.
    val retrofitApi = get<retrofit2.Retrofit>(named("base"))

    retrofitApi.create(VelriVelApi::class.java)

  }

  factory { WidgetDataSource(get(), get()) }

  // The app's file cache, which the widget action handler is given.
  single { CacheStore }

  // Because this is a factory, each injection gets a fresh WidgetActionHandler with its own
  // disposables; the polling flags are a remote-config proxy made here rather than taken from
  // Koin.
  factory<ActionHandler> {

    val credentialProvider = get<CredentialsPreferences>()

    val sessionStore = get<ServiceLocator>()
    val cacheProvider = get<CacheStore>()
    val remoteConfigProvider = RemoteConfigProxyFactory.createProxy(PollingFlags::class.java)

    WidgetActionHandler(credentialProvider, sessionStore, cacheProvider, remoteConfigProvider)
  }

  single { MultiWidgetRepository(get()) }
  single { WidgetMapper(get()) }

  factory { VelriVelViewModel(get()) }

}

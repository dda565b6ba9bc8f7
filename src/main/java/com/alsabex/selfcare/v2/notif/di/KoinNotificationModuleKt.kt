/*
 * Registers notification components with Koin: one shared Room database, fresh data, paging and
 * network objects on each request, and a view model whose dependencies come from the same graph.
 */
package com.alsabex.selfcare.v2.notif.di

import androidx.room.Room
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import db.migrations.NotificationMigrations
import notification.NotificationDataSource
import notification.NotificationPageSource
import notification.NotificationPagingFactory
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.callbacks.NotificationsViewModel

val notifModule = module {
    single {
        // Being a single, one database instance is shared per Koin context; a downgrade drops and
        // rebuilds tables instead of failing, and queries may run on the main thread.
        Room.databaseBuilder(androidContext(), NotificationDatabase::class.java, "selfcare.db")
            .addMigrations(*NotificationMigrations.migrations)
            .allowMainThreadQueries()
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
    }

    factory { NotificationDataSource(get(), get()) }
    factory { NotificationPageSource(get()) }
    // Resolution requires a Retrofit bound under the "base" qualifier.
    factory { get<retrofit2.Retrofit>(org.koin.core.qualifier.named("base")).create(api.NotificationService::class.java) }
    factory { NotificationPagingFactory(get(), get()) }

    viewModel {
        NotificationsViewModel(get())
    }
}

/*
 * Declares a Koin dependency module that builds an article repository, two Retrofit API interfaces
 * and an analytics object as factories, then registers view models whose constructor arguments
 * Koin resolves by type through get(). Each definition runs only when a consumer requests that
 * type, so dependencies such as the Retrofit instance must be registered in the started Koin graph
 * by then.
 */
package com.alsabex.selfcare.v2.ecosystem.di

import android.app.Application
import articlelist.ArticleListViewModel
import app.rx.mappers.ArticleRepository
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventCategorySectionViewModel
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventTimingViewModel
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.SelectEventSeatViewModel
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel
import core.CoreViewModel
import app.callbacks6.DiscoverViewModel
import app.callbacks.LikedArticlesViewModel
import app.observer.MovieDetailsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.polls.PollsViewModel

val ecosystemModule = module {

    // factory returns a new repository on every request; each of the four get() calls is resolved
    // by the parameter type at its position.
    factory { ArticleRepository(get(),get(),get(),get()) }
    // Both API interfaces are created from the Retrofit instance registered under the name "base";
    // if no such qualified Retrofit exists, resolution fails when a dependent is first built.
    factory { get<retrofit2.Retrofit>(org.koin.core.qualifier.named("base")).create(articles.ArticleApi::class.java) }
    factory { get<retrofit2.Retrofit>(org.koin.core.qualifier.named("base")).create(api.ticket.TicketApi::class.java) }
    factory { tracking.EventBookAnalytics() }

    viewModel { LikedArticlesViewModel(get()) }
    viewModel { DiscoverViewModel(get()) }
    viewModel { MovieDetailsViewModel(get()) }
    viewModel { xb.SoltaviaViewModel(get()) }

    viewModel {
        SelectEventSeatViewModel(get(),get())
    }
    viewModel {
        EventBookConfirmationViewModel(get(),get())
    }
    viewModel {
        EventTimingViewModel(get(),get())
    }

    viewModel {
        EventCategorySectionViewModel(get(),get())
    }

    viewModel {
        // Declaring the Application type explicitly makes Koin look up that exact binding for the
        // second argument.
        val application: Application = get()
        VouchersViewModel(get(), application)
    }
    viewModel { PollsViewModel(get()) }

    viewModel { ArticleListViewModel(get()) }
    viewModel { CoreViewModel(get()) }
}

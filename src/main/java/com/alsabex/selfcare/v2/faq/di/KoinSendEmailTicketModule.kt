/*
 * Registers with Koin a view model built from one dependency and a FaqDependencies factory.
 */
package com.alsabex.selfcare.v2.faq.di

import app.article.FaqDependencies
import app.feedback.ZendeskUploadViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sendEmailTicketModule = module {
    viewModel { ZendeskUploadViewModel(get()) }
    factory { FaqDependencies(get(),get(),get()) }
}

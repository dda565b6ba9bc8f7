/*
 * Registers a Koin factory that builds a new RoamingViewModel, with one injected argument, each
 * time one is requested.
 */
package com.alsabex.selfcare.v2.main.roaming.di

import org.koin.dsl.module
import viewmodel.RoamingViewModel

val roamingModule = module {
    factory { RoamingViewModel(get()) }
}

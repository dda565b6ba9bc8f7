/*
 * Koin bindings for two view models: the family plan one gets a QuiltDataSource injected, the
 * other takes nothing.
 */
package com.alsabex.selfcare.v2.familyplan.di

import app.asset.QuiltDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.plans.viewmodel.FamilyPlanViewModel

val familyPlanModule: Module = module {
	viewModel { FamilyPlanViewModel(get<QuiltDataSource>()) }
	viewModel { shared.SharedActivityViewModel() }
}

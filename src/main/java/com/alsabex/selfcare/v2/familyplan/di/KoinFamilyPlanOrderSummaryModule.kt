/*
 * Koin bindings for an order view model built on QuiltDataSource, plus a presenter factory giving
 * a fresh instance per request.
 */
package com.alsabex.selfcare.v2.familyplan.di

import app.asset.QuiltDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.plans.viewmodel.FamilyPlanOrderViewModel

val familyPlanOrderStatusModule: Module = module {
	viewModel { FamilyPlanOrderViewModel(get<QuiltDataSource>()) }

	factory { analytics.OrderSummaryPresenter() }
}

/*
 * Koin bindings that feed the plan selection view model its checkout API and preference stores,
 * alongside a shared selection store and tracker.
 */
package com.alsabex.selfcare.v2.familyplan.di

import addsims.SimSelectionStore
import addsims.SimSelectionStoreImpl
import checkout.CheckoutApi
import app.insurance.data.SecurePrefs
import app.insurance.data.UserPreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import app.plans.viewmodel.PlanSelectionViewModel

val familyPlanAddSimsModule: Module = module {
	viewModel { PlanSelectionViewModel(get<CheckoutApi>(), get<UserPreferences>(), get<SecurePrefs>()) }

	// single keeps one SimSelectionStore per container, so every consumer shares its state.
	single<SimSelectionStore> { SimSelectionStoreImpl() }

	factory { analytics.FamilyPlanTracker() }

	// Builds a new CheckoutApi on each request from the Retrofit bound under qualifier base.
	factory { get<Retrofit>(named("base")).create(CheckoutApi::class.java) }
}

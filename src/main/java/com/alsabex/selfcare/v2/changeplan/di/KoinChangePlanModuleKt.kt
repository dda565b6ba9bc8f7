package com.alsabex.selfcare.v2.changeplan.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.planupgrade.PlanUpgradeViewModel

/**
 * Koin module for Change Plan feature
 */
val changePlanModule = module {
    //View Model
    viewModel<PlanUpgradeViewModel> {
        // quiltDataSource is resolved from whichever Koin definition provides its type.
        PlanUpgradeViewModel(repository = get())
    }
}

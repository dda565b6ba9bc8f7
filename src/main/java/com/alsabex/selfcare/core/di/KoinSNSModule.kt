/*
 * Registers an SnsSignIn factory whose Callback must be passed at resolution, e.g. via
 * parametersOf(callback).
 */
package com.alsabex.selfcare.core.di

import android.content.Context
import org.koin.dsl.module
import sns.SnsSignIn
import sns.SnsSignInService

val SNSSingInModule = module {
    factory<SnsSignIn> { (callback: SnsSignIn.Callback) ->
        SnsSignInService(
            get<Context>(),
            callback
        )
    }
}

package com.alsabex.selfcare.core.di

import app.flags3.LoginFlags
import app.login.LoginViewModel
import appcontext.AppContextHolder
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import java.lang.reflect.Proxy
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the log-in screen's [LoginViewModel] from the Koin scope. Its [LoginFlags] are a proxy
 * over the flag category's preferences (login_prefs), built anew for each view model.
 */
internal object LoginViewModelDefinition : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel {
        val category = requireNotNull(LoginFlags::class.java.getAnnotation(Category::class.java))
        val flags = Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(LoginFlags::class.java),
            CategoryInvocationHandler(SharedPreferencesStore(AppContextHolder.context, category), LoginFlags::class.java.simpleName)
        ) as LoginFlags
        return with(scope) { LoginViewModel(get(), get(), get(), get(), get(), get(), flags, get(), get()) }
    }
}

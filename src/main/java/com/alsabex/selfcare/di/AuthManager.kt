package com.alsabex.selfcare.di

import app.flags3.LoginFlags
import app.login.network.LoginApi
import appcontext.AppContextHolder
import auth.LogoutRequest
import events.InternalEventController
import featureflags.Category
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Proxy

/**
 * Ends the user's session: tells the backend (users/logout, in the log-in's API version), then, whatever
 * its answer, tells the deactivation listeners, whose dashboard clears the app's data and restarts.
 */
class AuthManager {
    fun logout(): Disposable {
        val api = KoinJavaComponent.get(LoginApi::class.java)
        val flags = Proxy.newProxyInstance(AppContextHolder.context.classLoader, arrayOf(LoginFlags::class.java),
            CategoryInvocationHandler(SharedPreferencesStore(AppContextHolder.context, LoginFlags::class.java.getAnnotation(Category::class.java)!!),
                LoginFlags::class.java.simpleName)) as LoginFlags
        val request = if (flags.isLoginV4Enabled) api.logoutV4(LogoutRequest()) else api.logout(LogoutRequest())
        return request!!.subscribeOn(Schedulers.io()).onErrorComplete().subscribe {
            KoinJavaComponent.get(InternalEventController::class.java).deactivationManager.notifyDeactivationSuccess()
        }
    }
}

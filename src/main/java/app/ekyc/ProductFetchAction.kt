/*
 * Loads product state either from the account cache or through a login call. The first load that
 * finds cached data reports success at once. Every other load calls a login endpoint chosen by a
 * flag and delivers results and errors on the main thread through the two callback objects.
 */
package app.ekyc

import account.SphereAccountRepository
import app.callbacks3.DelegatingCallback
import app.dispatch.CallbackDispatcher
import app.flags3.LoginFlags
import app.login.network.LoginApi
import app.session.UserSession
import app.viewmodel.base.ActionViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import rx.DisposableUtils

class ProductFetchAction(val userSession: UserSession,
                         val repository: SphereAccountRepository,
                         val apiService: LoginApi,
                         val sessionManager: LoginFlags) : ActionViewModel<ProductFetchAction.Request2, ProductFetchAction.Result2>() {
    /**
     * Stays true until the cache shortcut has been taken once; an empty cache on the first load
     * keeps it true.
     */
    var firstLoad: Boolean = true

    override fun performLoad(input: Request2?) {
        if (repository.getCachedData().isNotEmpty() && firstLoad) {
            // Emits a Success state wrapping Result2.Loading without any network call; input is
            // not read.
            mutableState.value = ActionViewModel.UiState.Success(Result2.Loading)
            firstLoad = false
        }else{
            // The V4 flag selects the endpoint that takes no arguments; otherwise the user id is
            // passed to the captcha variant.
            val callObservable = if (sessionManager.isLoginV4Enabled) {
                apiService.loginAction()
            } else {
                apiService.loginActionWithCaptcha(userSession.getUserId())
            }
            DisposableUtils.add(disposables,
                callObservable!!
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        CallbackDispatcher(this, 19),
                        DelegatingCallback(this, 20)
                    )
            )
        }

    }

    sealed class Request2 {
        object Idle: Request2()
        /** Loads the product state: cached account data or a login call. */
        object Load: Request2()
    }
    sealed class Result2 {
        class Error(val message: String) : Result2()
        object Success : Result2()
        object Loading : Result2()
    }
}

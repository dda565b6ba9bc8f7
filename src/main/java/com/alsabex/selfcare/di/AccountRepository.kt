package com.alsabex.selfcare.di

import android.net.Uri
import app.api.AccountService
import app.api2.ServiceApi
import app.api3.AccountApi
import app.cart.CartItem
import app.profile.api.ProfileApi
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.SubscribeAction
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import mapper.BoostService
import org.koin.java.KoinJavaComponent
import profile2.SetProfileEmailRequest

/**
 * The account's requests as the older screens make them through the app graph: purchases,
 * subscriptions and identity checks. Each goes through the app's account transport
 * ([AccountService]) or, where the transport has none, the app's Retrofit APIs; such a request
 * reloads the account once it succeeds.
 */
class AccountRepository(private val accountService: AccountService, private val accountApi: AccountApi) {

    fun getCache() = AppCache(accountApi)

    /** Drops the cached account, so the next read asks the backend. */
    fun invalidate() = getCache().invalidate()

    /** Fetches the account's status again. */
    fun refresh(): Disposable = accountService.fetchAccountStatus()

    fun getPlanUpgradeManager() = this

    /** Loads the plan upgrade offer; it arrives through DashboardCallbacks.onPlanUpgrade. */
    fun fetchPlanUpgrade(): Disposable = accountService.getCirclesZeroUpgradeDetails()

    fun purchaseBoost(boostId: String?, planCode: String?, paymentType: PaymentType?, promoEnabled: Boolean): Disposable =
        accountService.subscribePlan(boostId, planCode, paymentType, promoEnabled)

    fun purchaseBoostWithRewards(boostId: String?): Disposable =
        send(KoinJavaComponent.get(BoostService::class.java).buyWithRewards(boostId))

    /** The birthday bonus's "use now" pays with the bonus: [token] is the bonus id to activate. */
    fun payWithSavedCard(token: String?): Disposable = accountService.doActivateBonus(token)

    fun subscribeAddon(action: SubscribeAction?, addonId: String?): Disposable =
        accountService.performSubscribeAction(action, addonId)

    fun activate(msisdn: String?): Disposable = send(KoinJavaComponent.get(ServiceApi::class.java).activate(msisdn))

    fun addItems(items: List<CartItem>): Disposable = accountService.submitOrders(items)

    fun validateDateOfBirth(day: Int, month: Int, year: Int): Disposable =
        send(KoinJavaComponent.get(ServiceApi::class.java).validateDateOfBirth(day, month, year))

    /**
     * Sets the email again, which has the backend send a new verification mail. Only the email
     * goes out; the other contact details are not changed here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun resendVerificationEmail(email: String, emailChanged: Boolean, phone: String?, phoneChanged: Boolean,
                                image: Uri?, imageChanged: Boolean): Disposable =
        send(KoinJavaComponent.get(ProfileApi::class.java).updateEmail(SetProfileEmailRequest(email)).ignoreElement())

    private fun send(request: Completable): Disposable = request
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ accountService.refresh() }, { AppLog.tag("AccountRepository").error(it) })
}

/**
 * A cache of the account's data (profile, dashboard, store). Clearing it has the account API drop
 * what it holds, so the next reads fetch again.
 */
class AppCache(private val accountApi: AccountApi) {
    fun clear() = accountApi.clearCache()

    fun invalidate() = accountApi.clearCache()

    /** The profile is kept in this same cache. */
    fun getProfileCache() = this
}

/*
 * Registers the sphere feature's dependencies in a Koin module, which resolves each constructor
 * argument by its declared type. Trackers and the "sph" Gson adapter factory are singletons. The
 * Retrofit APIs and the card-order repository, use case and mapper are factories. The view models
 * sit on top and are resolved by type. The Retrofit qualified "base" is not declared here, so it
 * has to be in the Koin graph before any API is resolved. Flag interfaces reach view models as
 * dynamic proxies, built either by getFlag over SharedPreferences or by RemoteConfigProxyFactory
 * for SphereFlags.
 */
package com.alsabex.selfcare.v2.sphere.di

import app.dashboard2.DashboardViewModel
import org.koin.android.ext.koin.androidContext
import physicalcard.PrintingErrorViewModel
import billing.SphereBillingViewModel
import com.alsabex.selfcare.v2.sphere.service.gson.SphereTypeAdapterFactory
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2
import com.alsabex.selfcare.v2.sphere.view.pin.acct.SpherePinUnlockViewModel
import com.google.gson.TypeAdapterFactory
import app.sphere.ui.SphereDialogViewModel
import app.sphere.ui.SphereLockCardViewModel
import app.transaction.ByteValueHandler
import app.transaction.TransactionViewModel
import app.ekyc.ProductFetchAction
import app.ekyc.RefreshViewModel
import java.lang.reflect.Proxy
import app.ekyc2.SphereRoamingViewModel
import app.insurance.data.CredentialsPreferences
import app.insurance.data.SessionStore
import app.passport.PassportViewModel
import passport.SphereVoucherListViewModel
import app.flags.SphereFlags
import app.flags.RemoteConfigProxyFactory
import sphere.order.RebuyViewModel
import appcontext.AppContextHolder
import app.sphere.ui.PrintingErrorSinkViewModel
import app.sphere.ui.SphereLoginViewModel
import app.sphere.ui.SphereNotifyViewModel
import app.sphere.ui.SphereRecordViewModel
import summary.SphereSummaryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.profile.api.ProfileApi
import app.handlers.ActivatePinViewModel
import app.handlers.ChangePinViewModel
import app.handlers.UnlockPinViewModel
import pinreset.SphereTransferViewModel
import retrofit2.Retrofit
import app.sphere.data.SphereCardOrderMapper
import app.sphere.data.SphereCardOrderRepository
import app.sphere.data.SphereCardOrderUseCase
import sphere.tracking.OnboardingTrackerImpl
import sphere.tracking.PassportTrackerImpl
import sphere.tracking.PhysicalCardTracker
import sphere.tracking.PhysicalCardTrackerImpl
import sphere.tracking.SphereDataLoader
import sphere.tracking.SphereSessionCache
import sphere.tracking.TopUpTracker
import sphere.tracking.TopUpTrackerImpl
import sphere.tracking.TransactionTracker
import sphere.tracking.TransactionTrackerImpl
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import featureflags.Category
import app.flags3.LoginFlags
import app.sphere.SphereApi
import app.viewmodel.ByteStateViewModel

// Creates a proxy for a @Category-annotated preferences interface.
private inline fun <reified T : Any> getFlag(): T {
    // Holds null when T carries no @Category, which the following check turns into a failure.
    val category = T::class.java.getAnnotation(Category::class.java)
    // Because getFlag is only called inside viewModel lambdas, this IllegalArgumentException is
    // thrown when the view model is created, not when the module loads.
    require(T::class.java.isInterface && category != null) {
        "Class ${T::class.java} is not an interface or lacks @Category annotation"
    }
    // Each call builds a new proxy and preferences store. Every interface method is routed to
    // CategoryInvocationHandler, keyed by the category and T's simple name.
    // AppContextHolder.context must already be set. The cast holds because the proxy implements
    // exactly T.
    return Proxy.newProxyInstance(
        AppContextHolder.context.classLoader,
        arrayOf(T::class.java),
        CategoryInvocationHandler(SharedPreferencesStore(AppContextHolder.context, category), T::class.java.simpleName)
    ) as T
}

val sphereModule = module {
    // Each single is created lazily on first lookup and then shared for the life of the Koin
    // container.
    single<TransactionTracker> { TransactionTrackerImpl() }
    // Anything asking for SphereDataLoader receives this PassportTrackerImpl, just as
    // SphereSessionCache below yields OnboardingTrackerImpl.
    single<SphereDataLoader> { PassportTrackerImpl() }
    single<TopUpTracker> { TopUpTrackerImpl() }
    single<SphereSessionCache> { OnboardingTrackerImpl() }
    single<PhysicalCardTracker> { PhysicalCardTrackerImpl() }

    // As a factory, each lookup asks Retrofit to create a fresh service proxy.
    factory { get<Retrofit>(named("base")).create(SphereApi::class.java) }
    factory { get<Retrofit>(named("base")).create(app.sphere.SphereOrderApi::class.java) }
    // Only resolvable with the "sph" qualifier, and androidContext() needs the Android context
    // given at Koin start.
    single<TypeAdapterFactory>(named("sph")) { SphereTypeAdapterFactory(androidContext()) }

    // These factories give every dependent its own instance, so repository, use case and mapper
    // state is never shared.
    factory { SphereCardOrderRepository(get()) }
    factory { SphereCardOrderUseCase(get()) }
    factory { SphereCardOrderMapper(get(),get()) }

    // View models live as long as their ViewModelStoreOwner, and their get() arguments are looked
    // up each time one is created.
    viewModel { SphereCardOrderViewModelV2( get(), get(),  get(), get(), get()) }
    // getFlag runs on every creation, so each DashboardViewModel gets its own LoginFlags proxy.
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(),getFlag<LoginFlags>()) }
    viewModel { TransactionViewModel(get(), get()) }
    viewModel { ByteValueHandler(get()) }
    viewModel { SphereBillingViewModel(get(), get()) }
    viewModel { SphereLoginViewModel() }
    viewModel { SpherePinUnlockViewModel(get(), get()) }
    viewModel { PrintingErrorSinkViewModel(get(), get()) }
    viewModel { RefreshViewModel(get()) }
    viewModel { ByteStateViewModel() }
    viewModel { SphereNotifyViewModel() }
    viewModel { SphereRoamingViewModel() }
    viewModel { SphereSummaryViewModel(get(), get(), get()) }
    // SphereFlags comes from remote config here rather than from the SharedPreferences-backed
    // getFlag.
    viewModel { ChangePinViewModel(get(), get(), get(),  RemoteConfigProxyFactory.createProxy(SphereFlags::class.java)) }
    viewModel { PrintingErrorViewModel(get(), get()) }
    viewModel { ActivatePinViewModel(get(), get(), get(),  RemoteConfigProxyFactory.createProxy(SphereFlags::class.java)) }
    viewModel { SphereDialogViewModel() }
    viewModel { SphereLockCardViewModel(get(), get()) }
    viewModel { UnlockPinViewModel(get(), get(), get()) }
    // The explicit type arguments fix which bindings fill the last two parameters.
    viewModel { SphereTopupViewModel(get(), get(), get(),get<SessionStore>(),get<ProfileApi>()) }
    viewModel {  ProductFetchAction(get(), get(),get(),getFlag<LoginFlags>()) }
    viewModel { SphereRecordViewModel(get(),get<CredentialsPreferences>()) }
    viewModel { SphereTransferViewModel(get(), get(), get()) }
    viewModel { PassportViewModel(get<SphereCardOrderMapper>()) }
    viewModel { SphereVoucherListViewModel(get(),get()) }
    viewModel { RebuyViewModel(get(), get(),get(),get<SessionStore>(),get()) }
}

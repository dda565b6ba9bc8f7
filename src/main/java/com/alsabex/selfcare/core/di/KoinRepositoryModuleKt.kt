/*
 * Wires the app's data layer into Koin: remote sources, repositories, holder classes and Retrofit
 * API interfaces, each built by resolving its constructor arguments with get(). Most bindings are
 * factories, so every resolution builds a new object; only SettingsApi,
 * NetworkDiagnosisRepository, TempTokenStore and BillingService are singles. API interfaces are
 * produced by the Retrofit instance qualified as "base", which must be resolvable when they are
 * requested. Two flag interfaces, QuiltUseFlags and LoginFlags, are built in place as dynamic
 * proxies backed by shared preferences and handed to ProfileService and TelcoRepositoryV4.
 */
package com.alsabex.selfcare.core.di

import org.koin.android.ext.koin.androidContext
import app.addon.AddonRepository
import app.api.AccountService
import app.api2.CoreApi
import app.api2.NetworkDiagnosisApi
import app.api2.ServiceApi
import app.api2.SettingsApi
import app.article.FaqRepository
import app.article.ui.BillRepository
import app.callbacks2.ServiceWrapper
import app.card.CardMapper
import app.dashboard.callback.PromotionsRepository
import app.flags3.LoginFlags
import app.flags3.QuiltFlags as QuiltUseFlags
import app.profile.api.ProfileApi
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import app.response.handlers.ProfileService
import app.rollover.UnlimitedDataRollOverRepository as RolloverRepository
import app.session.UserSession
import app.sphere.api.ShopApiHolder
import app.sphere.api.ShopApiWrapper
import app.telco.RoamingSettingsRepository
import app.telco.TelcoSettingsApi
import appcontext.AppContextHolder
import com.alsabex.selfcare.core.repository.TelcoRepositoryV4
import config.ConfigRepository
import app.mapper.ApiHolder
import datasource.CacheRemoteSource
import app.mapper.ClientHolder
import app.mapper.DataSourceHolder
import datasource.MainRemoteSource
import datasource.RemoteApiSource
import app.mapper.RemoteSource
import app.mapper.RepositoryHolder
import datasource.ServiceHolder
import app.mapper.ServicePair
import app.mapper.SingleRequestHelper
import app.mapper.TempTokenStore
import repository.NetworkDiagnosisRepository
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import repository.HelpRepository
import app.insurance.repo.InsuranceRepository
import localization.LocalizationProvider
import velrivel.api.VelriVelRepository
import network.NetworkClient
import notification.NotificationRepository
import org.koin.dsl.module
import app.payment.prefs.PaymentPreferences
import app.insurance.data.CredentialsPreferences
import app.insurance.data.UserPreferences
import referral3.ReferralRepository
import featureflags.Category
import repository.ShopRepository
import storage.LocalStore
import subscription.SubscriptionRepository
import java.lang.reflect.Proxy

/**
 * Koin resolves definitions lazily, so the order of declarations here does not matter. A missing
 * binding only fails when a definition that needs it is first resolved.
 */
val repoModule = module {
    // Each bare get() is resolved by the declared type of the matching constructor parameter, so
    // each of these types needs exactly one unqualified binding in the graph.
    factory { MainRemoteSource(get(), get(), get(), get()) }
    factory { RemoteApiSource(get()) }
    factory { RemoteSource(get(), get()) }
    factory { CacheRemoteSource(get()) }
    factory {
        // Three arguments come from the graph and the fourth is a fresh flags proxy. Because this
        // is a factory, a new proxy and a new SharedPreferencesStore are created every time
        // ProfileService is resolved.
        ProfileService(
            get(), get(), get(),
            run {
                // Flags interface backed by a proxy over the preferences named by its @Category
                val category = QuiltUseFlags::class.java.getAnnotation(Category::class.java)
                // Proxy.newProxyInstance accepts only interfaces, and the @Category value selects
                // the preferences store. If either is missing, require throws
                // IllegalArgumentException when ProfileService is resolved, not when the module
                // loads.
                require(QuiltUseFlags::class.java.isInterface && category != null) {
                    "Class ${QuiltUseFlags::class.java} is not an interface or lacks @Category annotation"
                }
                // Every call on the returned QuiltUseFlags is routed to CategoryInvocationHandler.
                // The cast succeeds because the proxy implements exactly that interface.
                // AppContextHolder.context is used instead of androidContext(), so it must be set
                // before this definition is resolved.
                Proxy.newProxyInstance(
                    AppContextHolder.context.classLoader,
                    arrayOf<Class<*>>(QuiltUseFlags::class.java),
                    CategoryInvocationHandler(
                        SharedPreferencesStore(AppContextHolder.context, category),
                        QuiltUseFlags::class.java.simpleName
                    )
                ) as QuiltUseFlags
            }
        )
    }
    // Retrofit.create returns a generated implementation of the annotated interface. The
    // named("base") qualifier picks one Retrofit binding where several may exist, and a new
    // implementation is created on each resolution.
    factory { get<Retrofit>(named("base")).create(ProfileApi::class.java) }
    factory { get<Retrofit>(named("base")).create(app.login.network.LoginApi::class.java) }
    factory { get<Retrofit>(named("base")).create(CoreApi::class.java) }
    factory { get<Retrofit>(named("base")).create(ServiceApi::class.java) }
    factory { get<Retrofit>(named("base")).create(NetworkDiagnosisApi::class.java) }
    factory { get<Retrofit>(named("base")).create(NetworkClient::class.java) }
    factory { get<Retrofit>(named("base")).create(app.api2.ApiHelper::class.java) }
    factory { get<Retrofit>(named("base")).create(app.card.CardApi::class.java) }
    factory { get<Retrofit>(named("base")).create(mapper.BoostService::class.java) }
    factory { get<Retrofit>(named("base")).create(feedapi.FeedApi::class.java) }
    factory { get<Retrofit>(named("base")).create(service.ChurnService.Api::class.java) }
    factory { get<Retrofit>(named("base")).create(app.api2.ZendeskApi::class.java) }
    factory { get<Retrofit>(named("base")).create(app.rollover.RolloverApi::class.java) }
    factory { get<Retrofit>(named("base")).create(app.voucher.remote.VoucherApi::class.java) }
    factory { get<Retrofit>(named("base")).create(api.AddonService::class.java) }
    factory { get<Retrofit>(named("base")).create(repository.ChallengeRepository::class.java) }
    factory { get<Retrofit>(named("base")).create(referral2.ReferralApi::class.java) }
    factory { get<Retrofit>(named("base")).create(pollsdata.PollsRepository::class.java) }
    // Unlike the neighbouring APIs this is a single, so every consumer of SettingsApi receives the
    // same instance.
    single { get<Retrofit>(named("base")).create(SettingsApi::class.java) }
    factory { repository.VoucherRepository(get()) }
    factory { faq.domain.FaqInteractor() }
    factory { promos.PromoRepository() }
    factory { service.ChurnService(get()) }
    factory { app.mapper.FeedApi(get()) }
    factory { ServiceHolder(get()) }
    factory { RepositoryHolder(get()) }
    factory { ApiHolder(get()) }
    factory { DataSourceHolder(get()) }
    factory { SingleRequestHelper(get()) }
    factory { ClientHolder(get()) }
    factory { BillRepository(get()) }
    factory { ServicePair(get(), get()) }
    factory { HelpRepository(get(), get()) }
    factory { ReferralRepository(get()) }
    factory { NotificationRepository(get()) }
    factory { get<Retrofit>(named("base")).create(data.PlusApi::class.java) }
    factory { get<Retrofit>(named("base")).create(bills.api.BillsApi::class.java) }
    factory { get<Retrofit>(named("base")).create(support.SupportApi::class.java) }
    factory { get<Retrofit>(named("base")).create(tracking.Tracker::class.java) }
    factory { get<Retrofit>(named("base")).create(app.addon.AddonApi::class.java) }
    factory { repository.AddonRepository(get()) }
    factory { data.PlusRepository(get()) }
    // The binding is registered under AccountService, not TelcoRepositoryV4. A
    // get<TelcoRepositoryV4>() would find no definition unless it is bound elsewhere.
    factory<AccountService> {
        // Sixteen positional get() calls fill the first sixteen parameters by type, and the
        // seventeenth is a LoginFlags proxy built the same way as the QuiltUseFlags one.
        TelcoRepositoryV4(
            get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(),
            run {
                // Flags interface backed by a proxy over the preferences named by its @Category
                val category = LoginFlags::class.java.getAnnotation(Category::class.java)
                // Throws IllegalArgumentException when resolving AccountService if LoginFlags is
                // not an interface or lacks @Category.
                require(LoginFlags::class.java.isInterface && category != null) {
                    "Class ${LoginFlags::class.java} is not an interface or lacks @Category annotation"
                }
                Proxy.newProxyInstance(
                    AppContextHolder.context.classLoader,
                    arrayOf<Class<*>>(LoginFlags::class.java),
                    CategoryInvocationHandler(
                        SharedPreferencesStore(AppContextHolder.context, category),
                        LoginFlags::class.java.simpleName
                    )
                ) as LoginFlags
            }
        )
    }
    factory { ShopApiWrapper(get()) }
    factory { InsuranceRepository(get()) }
    factory { mapper.InsuranceProductService(get()) }
    factory { mapper.AccountRepository(get()) }
    // The typed locals fix the type each get() resolves. The locals are then passed in a different
    // order from the one in which they are declared. The local userSession resolves the
    // EnvironmentConfig binding.
    factory {
        val telcoSettingsApi: TelcoSettingsApi = get()
        val coreApi: CoreApi = get()
        val userSession: app.config.EnvironmentConfig = get()
        val paymentPreferences: PaymentPreferences = get()
        val credentialsPreferences: CredentialsPreferences = get()
        val settingsApi: SettingsApi = get()
        val userPreferences: UserPreferences = get()
        val serviceApi: ServiceApi = get()
        val tempTokenStore: TempTokenStore = get()
        RoamingSettingsRepository(
            telcoSettingsApi, coreApi, settingsApi, serviceApi, userSession,
            paymentPreferences, userPreferences, credentialsPreferences, tempTokenStore
        )
    }
    factory { ShopApiHolder(get()) }
    factory { get<Retrofit>(named("base")).create(app.sphere.api.ShopApi::class.java) }
    factory { PromotionsRepository(get(), get()) }
    // As a single, this repository is built once. It keeps the NetworkClient, NetworkDiagnosisApi
    // and other instances resolved at that moment, even though those types are factories
    // elsewhere.
    single {
        val networkClient: NetworkClient = get()
        val networkDiagnosisApi: NetworkDiagnosisApi = get()
        val userPreferences: UserPreferences = get()
        val userSession: UserSession = get()
        NetworkDiagnosisRepository(networkClient, userSession, networkDiagnosisApi, userPreferences)
    }
    factory { AddonRepository(get()) }
    factory { RolloverRepository(get()) }
    factory { ConfigRepository(get()) }
    factory { FaqRepository(get()) }
    factory { CardMapper(get()) }
    factory { get<Retrofit>(named("base")).create(survey.api.SurveyApi::class.java) }
    factory { ShopRepository(get()) }
    factory { get<Retrofit>(named("base")).create(shop.api.ShopPageApi::class.java) }
    // androidContext() throws unless the Koin application was started with an Android context.
    factory { LocalizationProvider(androidContext(), get()) }
    factory { SubscriptionRepository(get()) }
    factory { VelriVelRepository(get(), get()) }
    factory { LocalStore() }
    // This fully qualified type is distinct from datasource.ServiceHolder bound above, so the two
    // bindings do not clash.
    factory { app.balance.viewmodel.ServiceHolder(get()) }
    // One TempTokenStore is shared by every consumer, including each new RoamingSettingsRepository
    // built by its factory.
    single { TempTokenStore(get()) }
    // TokenApi and TelcoSettingsApi are factories, so each consumer receives its own
    // Retrofit-generated instance.
    factory { get<Retrofit>(named("base")).create(app.api2.TokenApi::class.java) }
    factory { get<Retrofit>(named("base")).create(TelcoSettingsApi::class.java) }
    factory { get<Retrofit>(named("base")).create(insurance2.InsuranceApi::class.java) }
    factory { ServiceWrapper(get()) }
    // One billing loading state shared by the bill screens.
    single { billingservice.BillingService() }
}

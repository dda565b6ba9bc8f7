/*
 * Registers the app's Koin view-model factories. Each block runs when a screen first asks for that
 * view model, so its arguments are resolved then rather than when the module loads. Arguments come
 * from three sources: get() resolves other Koin definitions by type, androidApplication() supplies
 * the Application, and flag interfaces are built inline. Remote flags come from
 * RemoteConfigProxyFactory.createProxy. Locally stored flags use a java.lang.reflect.Proxy over a
 * SharedPreferencesStore, so AppContextHolder.context must be set before any of those factories
 * runs.
 */
package com.alsabex.selfcare.core.di

import org.koin.android.ext.koin.androidApplication
import appcontext.AppContextHolder
import com.alsabex.selfcare.help.ChatHelpViewModel
import com.alsabex.selfcare.help.HelpViewModel
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel
import com.alsabex.selfcare.ui.bills.BillsViewModel
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel
import app.flags3.QuiltFlags as QuiltUseFlags
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel
import featureflags.CategoryInvocationHandler
import featureflags.SharedPreferencesStore
import featureflags.Category
import app.flags.ProfileFlags
import app.flags.RemoteConfigProxyFactory
import app.flags.ShopFlags
import app.flags.ZendeskConfig
import java.lang.reflect.Proxy
import app.solleno.SpeedTestRunner
import viewmodel.ReportNetworkIssuesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.dorlavia.ErrorSinkViewModel
import dorlavia.DorlaViaViewModel
import app.plus.ui.PlusViewModel
import app.common.ProfileViewModel
import rollover2.UnlimitedDataRollOverViewModel
import viewmodel2.ScreenViewModel
import app.settings2.MarketingSettingsViewModel
import speedtest.SpeedTestStates
import app.feedback.TicketsViewModel

/**
 * Each get() is matched by type to the constructor parameter in that position. If a type has no
 * definition, the failure shows up only when that view model is first requested.
 */
val vmModule = module {
    viewModel { BillsViewModel(get(), androidApplication()) }
    viewModel {
        // Shop and profile flags are remote-config proxies, while QuiltUseFlags is read from local
        // preferences. All three are built again on every creation of ProfileViewModel.
        ProfileViewModel(
            get(),
            get(),
            get(),
            RemoteConfigProxyFactory.createProxy(ShopFlags::class.java),
            RemoteConfigProxyFactory.createProxy(ProfileFlags::class.java),
            run {
                // Preferences-backed proxy for the @Category-annotated flags interface
                val category = QuiltUseFlags::class.java.getAnnotation(Category::class.java)
                // Proxy.newProxyInstance only accepts interfaces, and the category annotation
                // feeds the preferences store. Checking both first turns a misconfigured flags
                // type into an IllegalArgumentException with this message.
                require(QuiltUseFlags::class.java.isInterface && category != null) {
                    "Class ${QuiltUseFlags::class.java} is not an interface or lacks @Category annotation"
                }
                // The handler gets the store plus the interface's simple name. The cast holds
                // because the proxy implements only QuiltUseFlags.
                Proxy.newProxyInstance(
                    AppContextHolder.context.classLoader,
                    arrayOf(QuiltUseFlags::class.java),
                    CategoryInvocationHandler(
                        SharedPreferencesStore(AppContextHolder.context, category),
                        QuiltUseFlags::class.java.simpleName
                    )
                ) as QuiltUseFlags
            },
            get(),
            get()
        )
    }
    viewModel {
        HelpViewModel(
            get(),
            get(),
            androidApplication(),
            get(),
            RemoteConfigProxyFactory.createProxy(ZendeskConfig::class.java)
        )
    }
    viewModel { EmailVerificationViewModel(get(), get(), get()) }
    viewModel { ScreenViewModel(get()) }
    viewModel { EntertainerViewModel(get(), get()) }
    viewModel { DiscountAddonViewModel(get(), get()) }
    viewModel {
        ChatHelpViewModel(androidApplication(), get(), RemoteConfigProxyFactory.createProxy(ZendeskConfig::class.java))
    }
    viewModel { ReferralsViewModel(get(), androidApplication(), get()) }
    viewModel { MarketingSettingsViewModel(get()) }
    viewModel { ErrorSinkViewModel(get()) }
    viewModel { DorlaViaViewModel(get()) }
    viewModel { BonusViewModel(get()) }
    viewModel { CirclesInfiniteViewModel(androidApplication(), get()) }
    // SpeedTestRunner is constructed directly rather than resolved. ReportNetworkIssuesViewModel
    // and SpeedTestStates therefore each get their own runner on every creation.
    viewModel { ReportNetworkIssuesViewModel(get(), get(), get(), SpeedTestRunner()) }
    viewModel { SpeedTestStates(SpeedTestRunner()) }
    viewModel { UnlimitedDataRollOverViewModel(get()) }
    viewModel { PlusViewModel(androidApplication(), get()) }
    viewModel { TicketsViewModel(get(), get()) }
    viewModel { viewmodel.ReferralViewModel() }
    viewModel { orderhistory.OrderHistoryViewModel(get()) }
    viewModel { com.alsabex.selfcare.dashboard.telco.view.CreditCapViewModel(get()) }
    // The API is created from the Retrofit instance registered under the qualifier "base", not
    // from an unqualified Retrofit. Without that named definition, this factory throws on first
    // use.
    viewModel {
        com.alsabex.selfcare.v2.campaignevents.CampaignEventsViewModel(
            get<retrofit2.Retrofit>(org.koin.core.qualifier.named("base"))
                .create(com.alsabex.selfcare.v2.campaignevents.CampaignEventsViewModel.CampaignEventsApi::class.java)
        )
    }
    viewModel { shop.QShopViewModel(get()) }
    viewModel { rh.InsuranceViewModel(get()) }
    viewModel { com.alsabex.selfcare.v2.usagelogs.viewmodel.UsageLogsViewModel(get()) }
    viewModel { app.ui.dashboard.DashboardViewModel(get()) }
    viewModel { viewmodel.CancelTerminationViewModel(get()) }
    viewModel { payment.PaymentViewModel(get(), get()) }
    viewModel { com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel(get(), get(), get(), RemoteConfigProxyFactory.createProxy(app.flags.SphereFlags::class.java)) }
    // QuiltStatus takes no dependencies, so each creation starts from its own default state.
    viewModel { app.asset.QuiltStatus() }
    viewModel { app.shop.PurchaseViewModel(get()) }
    viewModel { com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel(get()) }
    viewModel { plan.ui.PlanRenewalViewModel(get(), get()) }
    viewModel { offersviewmodel.ObveNexViewModel(get(), get()) }
    viewModel { offersviewmodel.OffersViewModel(get()) }
    viewModel { portin.PortInStatusViewModel(get()) }
    viewModel { com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel(get(), get(), get(), get(), get(), get(), featureflags.FeatureFlags.FeatureFlagsProvider.create(), prefFlags<QuiltUseFlags>()) }
    viewModel { app.orderhistory.OrderHistoryViewModel(get()) }
    // LoginFlags are read through the same preferences-backed proxy path as QuiltUseFlags.
    viewModel { app.sphere.order.SphereOrderViewModel(get(), get(), get(), get(), get(), prefFlags<app.flags3.LoginFlags>()) }
    viewModel { app.sphere.order.SphereOrderFetchViewModel(get()) }
    viewModel { app.sphere.order.SphereStatusViewModel(get()) }
    // SphereStateStore is registered as a view model, so it is retained with the same lifecycle as
    // the view models above.
    viewModel { app.sphere.order.SphereStateStore(get()) }
    viewModel { ui.faq.FaqViewModel(get()) }
    viewModel { com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel(get()) }
    // The login view model's factory is supplied through LoginViewModelDefinition rather than
    // written inline.
    viewModel(definition = LoginViewModelDefinition)
}

/** A proxy over the preferences that [T]'s @Category names, where the flag screens store them. */
private inline fun <reified T : Any> prefFlags(): T = Proxy.newProxyInstance(AppContextHolder.context.classLoader, arrayOf(T::class.java),
    CategoryInvocationHandler(SharedPreferencesStore(AppContextHolder.context, T::class.java.getAnnotation(Category::class.java)!!), T::class.java.simpleName)) as T

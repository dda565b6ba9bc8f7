/*
 * Declares a Koin module that binds analytics, tracking and related interfaces to their
 * implementations, so callers can resolve them by interface type. Most entries are factories that
 * build a new instance on every resolution. EventSink and AnalyticsTracker are singles, shared for
 * the life of the Koin container. The help, events, movie-details and daily-pack trackers call
 * androidContext(), so the module must be loaded by a Koin start that declared an Android context.
 */
package com.alsabex.selfcare.core.di

import org.koin.android.ext.koin.androidContext
import com.alsabex.selfcare.v2.dashboard.instrumentation.DashboardInstrumentationImpl
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.alsabex.selfcare.v2.shop.instrumentation.CancelTerminationInstrumentationImpl
import app.analytics.referral.ReferralTracker as ReferralTrackerImpl
import app.analytics.contactus.ContactUsAnalytics
import analytics.AnalyticsTracker
import analytics.ClevertapAnalyticsTracker
import app.analytics.contactus.ContactUsAnalyticsTracker
import app.analytics.creditcard.CreditCardAnalytics
import app.analytics.creditcard.NewRelicCreditCardAnalytics as CreditCardAnalyticsImpl
import discover.ContentTracker
import discover.ContentTrackerImpl
import discover.tracking.DailyPackTracker
import discover.tracking.DailyPackTrackerImpl
import discover.tracking.DiscoverTracker
import discover.tracking.EventsTracker
import discover.EventsTrackerImpl
import discover.tracking.MovieDetailsTracker
import discover.tracking.MovieDetailsTrackerImpl
import insurance.EventSink
import events.EventSinkImpl
import app.flags.HelpPageFlags
import app.flags.RemoteConfigProxyFactory
import app.help.tracking.HelpTracker
import app.help.tracking.HelpTrackerImpl
import home.HomeTracker
import hometracking.HomeTrackerImpl
import insurance.InsuranceEvents
import insurance.InsuranceTracker
import orders.OrdersTracker
import orders.OrdersTrackerImpl
import org.koin.dsl.bind
import org.koin.dsl.module
import payments.PaymentsTracker
import payments.PaymentsTrackerImpl
import portin.PortInStateStore
import portin.PortInStateStoreImpl
import app.profile2.ProfileAnalytics
import app.profile2.ProfileEditCallbacks
import app.analytics.referral.ReferralEvents as ReferralTracker
import rewards.RewardsTracker
import rewards.RewardsTrackerImpl
import settings.SettingsTracker
import settings.SettingsTrackerImpl
import app.tracking.TrackingCallbacks
import app.analytics.vas.ShopTracker
import app.analytics.vas.VasAnalytics
import app.analytics.vas.VasToggleEvents
import app.analytics.vas.VasTracker
import app.analytics.vas.VasTrackerImpl
import app.voucher2.VoucherActionTracker
import app.voucher2.VoucherActions
import app.analytics.AnalyticsTracker as LoginAnalyticsTracker
import app.analytics.LoginAnalyticsTrackerImpl

val instrumentationImplModule = module {
    factory<ContentTracker> { ContentTrackerImpl() }
    factory<HomeTracker> { HomeTrackerImpl() }
    // Registered under its concrete class, with no interface type, so callers must ask for this
    // class itself.
    factory { app.tracking.PlanUsageTracker() }
    factory { tracking.OnboardingTracker() }
    single<EventSink> { EventSinkImpl() }
    factory<TrackingCallbacks> { DashboardInstrumentationImpl() }
    factory<VoucherActions> { VoucherActionTracker() }
    factory<ProfileEditCallbacks> { ProfileAnalytics() }
    // RemoteConfigProxyFactory.createProxy runs again on each resolution, because this is a
    // factory.
    factory<HelpTracker> {
        HelpTrackerImpl(
            androidContext(),
            RemoteConfigProxyFactory.createProxy(HelpPageFlags::class.java)
        )
    }
    // With bind, the same factory also answers requests for DiscoverTracker itself, and each
    // request under either type builds a separate instance. Koin resolves both named arguments by
    // their parameter types, so those types must be bound in a loaded module.
    factory<DiscoverInstrumentation> {
        DiscoverTracker(
            tracker = get(),
            dailyPack = get(),
        )
    } bind DiscoverTracker::class
    factory<EventsTracker> { EventsTrackerImpl(androidContext()) }
    // Both arguments are resolved by type, in constructor order.
    factory<VasAnalytics> { ShopTracker(get(), get()) }
    factory<VasToggleEvents> { CancelTerminationInstrumentationImpl() }
    factory<MovieDetailsTracker> { MovieDetailsTrackerImpl(androidContext()) }
    factory<DailyPackTracker> {
        DailyPackTrackerImpl(androidContext())
    }
    factory<ContactUsAnalytics> { ContactUsAnalyticsTracker() }
    // This AnalyticsTracker is analytics.AnalyticsTracker, a different type from
    // LoginAnalyticsTracker, which is an alias of app.analytics.AnalyticsTracker.
    single<AnalyticsTracker> { ClevertapAnalyticsTracker() }
    factory<LoginAnalyticsTracker> { LoginAnalyticsTrackerImpl() }
    // CreditCardAnalyticsImpl is an import alias of NewRelicCreditCardAnalytics.
    factory<CreditCardAnalytics> { CreditCardAnalyticsImpl() }
    factory<VasTracker> { VasTrackerImpl() }
    factory<InsuranceEvents> { InsuranceTracker() }
    factory<RewardsTracker> { RewardsTrackerImpl() }
    // The import aliases reverse these names: the key ReferralTracker is
    // app.analytics.referral.ReferralEvents, and ReferralTrackerImpl is the class
    // app.analytics.referral.ReferralTracker.
    factory<ReferralTracker> { ReferralTrackerImpl() }
    factory<PaymentsTracker> { PaymentsTrackerImpl() }
    factory<PortInStateStore> { PortInStateStoreImpl() }
    factory<OrdersTracker> { OrdersTrackerImpl() }
    factory<SettingsTracker> { SettingsTrackerImpl() }
}

/*
 * Registers the app's singletons with Koin, mostly preference stores and providers built from the
 * Android context, and binds several of them to the interface types other code resolves. Because
 * the module sets createdAtStart = true, Koin builds every single when the module loads instead of
 * on first request. A definition whose get() calls cannot be resolved therefore fails at startup.
 * ApiRegistry, for example, needs a Retrofit registered under the qualifier "base".
 */
package com.alsabex.selfcare.core.di

import account.SphereAccountRepository
import account.SphereAccountRepositoryImpl
import app.appinfo.AppInfoProvider
import app.appinfo.LoginStateStore
import appstate.AppInfo
import appstate.LoginState
import appstate.SessionInfo
import appstate.SphereConfig
import appversion.AppVersionProvider
import com.alsabex.selfcare.SessionProvider
import com.alsabex.selfcare.data.local.application.AppVersionProviderImpl
import app.config.EnvironmentConfig
import app.login.LoginDataProvider
import app.solleno.NetworkDiagnosisSource
import app.solleno.TelephonyInfoProvider
import onboarding.OnboardingStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module
import app.payment.prefs.PaymentPreferences
import app.payment.prefs.PaymentPrefs
import payment.PaymentStateStore
import app.payment.prefs.PreferenceStore
import app.payment.prefs.TokenProvider
import app.payment.prefs.TransactionIdStore
import app.insurance.data.CleverTapPrefs
import app.insurance.data.CredentialsPreferences
import app.insurance.data.CredentialsStoreAdapter
import app.insurance.data.GuestPrefs
import app.insurance.data.PreferencesRepository
import app.insurance.data.SecurePrefs
import app.insurance.data.SessionStore
import app.insurance.data.TriedLoginStore
import app.insurance.data.UserPreferences
import app.session.DeviceIdProvider
import app.session.UserSession
import settings.ServerSettingsStore
import data.whatsnew.WhatsNewDbHelper

val contextModule = module(createdAtStart = true) {

    single<AppVersionProvider> {
        AppVersionProviderImpl(context = androidContext())
    }

    single<SessionInfo> { SessionProvider() }

    single<AppInfo> {
        AppInfoProvider(
            context = androidContext(),
            environment = get()
        )
    }

    single<LoginState> {
        LoginStateStore(
            preferences = get(),
            notificationPreferences = get(),
            featureFlags = get(),
        )
    }

    // Registered as its own single so the environment config below reads the sharedPreferences of
    // this same instance.
    single { ServerSettingsStore(androidContext()) }

    // Base URL taken from the stored server overrides
    single {
        // The config is changed in place by selectBaseUrl and then returned, so every consumer
        // shares that one configured instance. Both keys fall back to an empty string when they
        // were never saved.
        val config = EnvironmentConfig()
        val shurupDeBebe = get<ServerSettingsStore>().sharedPreferences
        config.selectBaseUrl(
            shurupDeBebe.getString("setting_server_subdomain", ""),
            shurupDeBebe.getString("setting_server_url", "")
        )
        config
    }

    single { CredentialsPreferences(androidContext()) }

    // UserSession - wraps CredentialsPreferences
    single<UserSession> { CredentialsStoreAdapter(get<CredentialsPreferences>()) }

    single<NetworkDiagnosisSource> { TelephonyInfoProvider(androidContext()) }

    // PreferencesRepository is used as SphereConfig
    single<SphereConfig> {
        // Each named argument is resolved by its parameter type from the singles in the container.
        // Callers asking for SphereConfig receive this repository.
        PreferencesRepository(
            credentials = get(),
            secure = get(),
            userPreferences = get()
        )
    }

    single<TokenProvider> { TokenProvider(androidContext()) }

    // One UserPreferences instance answers lookups for both UserPreferences and SessionStore, so
    // the two types never diverge.
    single<UserPreferences> { UserPreferences(androidContext()) } bind SessionStore::class

    single<TriedLoginStore> {
        GuestPrefs(androidContext())
    }
    single<SphereAccountRepository> {
        SphereAccountRepositoryImpl(
            preferences = get(),
        )
    }
    single<PreferenceStore> {
        PreferenceStore(
            androidContext()
        )
    }

    single<OnboardingStorage> {
        OnboardingStorage(
            androidContext()
        )
    }

    // Exposed only as DeviceIdProvider. The second constructor argument is resolved by type.
    single<DeviceIdProvider> { LoginDataProvider(androidContext(), get()) }
    // Quest and Sphere profile configs read from the session and device id provider.
    single { user.UserInfo(androidContext(), get()) }
    single { user.AccountInfo(get()) }
    // This user.SphereConfig is a different type from appstate.SphereConfig, so it is registered
    // under its own class and does not collide with the PreferencesRepository binding.
    single { user.SphereConfig(get()) }
    single { helpers.SubmitHelper() }
    // Retry switch of the roaming update screen, shared app-wide.
    single { widgets.ToggleBinding() }

    single { WhatsNewDbHelper(androidContext()) }
    single { dashboardhelper.DashboardHelper() }
    // The lookup uses the "base" qualifier, so an unqualified Retrofit definition would not
    // satisfy it.
    single { api.ApiRegistry(get<retrofit2.Retrofit>(org.koin.core.qualifier.named("base"))) }
    single { app.payment.prefs.ContactPreferences(androidContext()) }
    single { preferences.OperatorPreferences(androidContext()) }
    single { preferences.DiscoverPreferences(androidContext()) }

    single { PaymentStateStore(androidContext()) }
    single { CleverTapPrefs(androidContext()) }

    // Registered only under TransactionIdStore, so resolving PaymentPrefs by its own class finds
    // no definition in this module.
    single<TransactionIdStore> { PaymentPrefs(androidContext()) }
    single { PaymentPreferences(androidContext()) }
    single { SecurePrefs(androidContext()) }
    single { preferences.AccountPreferences(androidContext()) }
}

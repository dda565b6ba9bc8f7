package com.alsabex.selfcare

import android.app.Application
import android.content.Context
import app.api.AccountService
import app.flags.RemoteConfigProxyFactory
import app.flags.RemoteStringSource
import app.remoteconfig2.RemoteConfigStringSource
import app.insurance.data.CredentialsPreferences
import app.support.ZendeskChatHelper
import app.support.ZendeskNotifier
import app.support.ZendeskSupportHelper
import app.support.config.AppZendeskConfig
import com.alsabex.instrumentation.di.instrumentationCoreModule
import com.alsabex.selfcare.core.di.SNSSingInModule
import com.alsabex.selfcare.core.di.contextModule
import com.alsabex.selfcare.core.di.controller.appControllerModule
import com.alsabex.selfcare.core.di.firebaseModule
import com.alsabex.selfcare.core.di.gsonModule
import com.alsabex.selfcare.core.di.instrumentationImplModule
import com.alsabex.selfcare.core.di.koinRollingLoggerModule
import com.alsabex.selfcare.core.di.networkModule
import com.alsabex.selfcare.core.di.quiltModule
import com.alsabex.selfcare.core.di.repoModule
import com.alsabex.selfcare.core.di.vmModule
import com.alsabex.selfcare.core.di.zendeskModule
import com.alsabex.selfcare.di.AppGraph
import com.alsabex.selfcare.noncircles.ui.velrivel.di.velriVelModule
import com.alsabex.selfcare.v2.badges.di.badgesModule
import com.alsabex.selfcare.v2.changeplan.di.changePlanModule
import com.alsabex.selfcare.v2.ecosystem.di.ecosystemModule
import com.alsabex.selfcare.v2.familyplan.di.familyPlanAddSimsModule
import com.alsabex.selfcare.v2.familyplan.di.familyPlanModule
import com.alsabex.selfcare.v2.familyplan.di.familyPlanOrderStatusModule
import com.alsabex.selfcare.v2.faq.di.sendEmailTicketModule
import com.alsabex.selfcare.v2.main.roaming.di.roamingModule
import com.alsabex.selfcare.v2.multisim.di.multiSimModule
import com.alsabex.selfcare.v2.notif.di.notifModule
import com.alsabex.selfcare.v2.ralnenor.di.ralneNorModule
import com.alsabex.selfcare.v2.referral.di.leaderboardModule
import com.alsabex.selfcare.v2.sphere.di.sphereModule
import com.alsabex.selfcare.v2.voicemailguide.di.voicemailGuideModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin with every module of the app and gives the rest of the app
 * its instance and context.
 */
open class AmApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Firebase's init provider has started it on a device; a host that creates no providers first (Robolectric) starts it here.
        com.google.firebase.FirebaseApp.initializeApp(this)
        startKoin {
            androidContext(this@AmApplication)
            modules(
                listOf(
                    contextModule, gsonModule, networkModule, firebaseModule, zendeskModule,
                    repoModule, vmModule, quiltModule, instrumentationCoreModule,
                    instrumentationImplModule, koinRollingLoggerModule, SNSSingInModule,
                    appControllerModule, velriVelModule, badgesModule, changePlanModule,
                    ecosystemModule, familyPlanModule, familyPlanAddSimsModule,
                    familyPlanOrderStatusModule, sendEmailTicketModule, roamingModule,
                    multiSimModule, notifModule, ralneNorModule, leaderboardModule, sphereModule,
                    voicemailGuideModule
                )
            )
        }
        // Flag interfaces read their values through these; Firebase is reached on the first read.
        RemoteConfigProxyFactory.stringResolver = RemoteStringSource { runCatching { RemoteConfigStringSource(get()).resolve(it) }.getOrDefault("") }
        RemoteConfigProxyFactory.defaultParser = get<CredentialsPreferences>()
        // Screens and events are reported only when instrumentation is on for this user.
        app.util2.DashboardUtils.instrumentationData = instrumentation.InstrumentationData(get(), get())
        app.util2.DashboardUtils.firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this)
        // Clickstream: the screens and taps that Instrumentation records go to the dispatcher's queue.
        app.instrumentation.Instrumentation.config =
            com.alsabex.instrumentation.PageInstrumentationDispatcher(this, get(), config.AppConfig(get(), get(), get(), get()))
        // The help centre and live chat start on the Zendesk account values and the signed-in user.
        val zendesk = AppZendeskConfig(get(), get())
        ZendeskNotifier.zendeskConfig = zendesk
        ZendeskNotifier.supportConfig = zendesk
        ZendeskNotifier.identityConfig = zendesk
        ZendeskNotifier.supportSettings = ZendeskSupportHelper(this, zendesk, zendesk)
        ZendeskNotifier.chatHelper = ZendeskChatHelper(this, zendesk)
    }

    /** Fetches the account status of the user who just logged in. */
    fun onUserLoggedIn() {
        get<AccountService>().fetchAccountStatus()
    }

    fun getDataManagers(): DataManagers = DataManagers(get())

    fun getAppPreferences(): CredentialsPreferences = get()

    /** The app's service graph under the names the screens call it by. */
    fun getComponent(): AppGraph = graph

    fun getComponents(): AppGraph = graph

    fun component(): AppGraph = graph

    fun appComponent(): AppGraph = graph

    fun getCoreController(): AppGraph = graph

    @JvmName("appGraph")
    fun getAppComponent(): AppGraph = graph

    companion object {
        private val graph = AppGraph()

        fun getComponent(): AppGraph = graph

        @JvmStatic
        fun getAppComponent(): AppGraph = graph

        @JvmStatic
        fun getAppGraph(): AppGraph = graph

        @JvmStatic
        lateinit var instance: AmApplication
            @JvmName("instanceValue") get
            private set

        @JvmStatic
        fun getInstance(): AmApplication = instance

        @JvmStatic
        fun instance(): AmApplication = instance

        @JvmStatic
        fun get(): AmApplication = instance

        @JvmStatic
        fun getApplication(): AmApplication = instance

        /** The signed-in user's session settings. */
        @JvmStatic
        val session: CredentialsPreferences
            get() = instance.getAppPreferences()

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun getContext(): Context = instance.applicationContext

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}

/*
 * Builds the dashboard request from a bundled asset, sends it through DashboardGraphApi and
 * reports the outcome to a DashboardDoneCallback. getDashboardData picks the v1 or v2 request
 * template from local and remote flags, strips some sections for reduced dashboards, and adds the
 * subscription to the given CompositeDisposable. A successful body is parsed into
 * DashboardResponse; HTTP errors and invalid responses go to onFailure, while thrown exceptions go
 * to onError.
 */
package com.alsabex.selfcare.dashboard.telco.repo.network

import b8.DashboardSidekick
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.DashboardResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import rx.RxUtils
import app.insurance.data.CredentialsPreferences
import app.flags.ChangePlanAuDashboardFlags
import app.flags.RemoteConfigProxyFactory
import app.flags.UnlimitedXpFlags
import logging.AppLog
import okio.buffer
import okio.source
import app.config.EnvironmentConfig
import app.api2.DashboardGraphApi
import featureflags.FeatureFlags
import y7.DashboardDoneCallback
import java.io.IOException

class DashboardGraphSidekick(val graphService: DashboardGraphApi,
                             val featureFlags: CredentialsPreferences,
                             val appConfig: EnvironmentConfig) : DashboardSidekick {

    /**
     * Both flag proxies are created lazily, so the factory runs only when each is first read.
     */
    val configFlags: UnlimitedXpFlags by lazy { RemoteConfigProxyFactory.createProxy(UnlimitedXpFlags::class.java) }
    val remoteConfig: ChangePlanAuDashboardFlags by lazy { RemoteConfigProxyFactory.createProxy(ChangePlanAuDashboardFlags::class.java) }

    override fun getDashboardData(dashboardDoneCallback: DashboardDoneCallback, compositeDisposable: io.reactivex.disposables.CompositeDisposable) {
        try {
            val response: String = readAssetFile("dashboardmap/dashboard_request")

            val version = featureFlags.appVersion
            // An absent remote version code becomes -1, which the condition below treats as having
            // no minimum version.
            val remoteConfigVersionCode = remoteConfig.getChangePlanAuDashboardCard().orNull() ?: -1

            FeatureFlags.FeatureFlagsProvider.create().isDashboardRequestV2Enabled()
            // The v2 template needs both the local and remote change-plan flags plus an app
            // version at or above the remote code; e.g. version 120 with code 118 or -1 picks v2,
            // while code 125 falls back to v1.
            val finalResponse = when {
                (FeatureFlags.FeatureFlagsProvider.create().isChangePlanCardEnabled()
                        && remoteConfig.isChangePlanAuDashboardCardEnabled()
                        && (version >= remoteConfigVersionCode || remoteConfigVersionCode < 0)) -> {

                    readAssetFile("dashboardmap/dashboard_request_v2")
                }

                else -> response
            }

            val parsedResponse = JsonParser.parseString(finalResponse).asJsonObject
            // Reduced dashboards drop these three sections from the request body before it is
            // sent.
            if (featureFlags.isReducedDashboard()) {
                parsedResponse.remove("loyalty")
                parsedResponse.remove("referral_share")
                parsedResponse.remove("customize_plan")
            }
            // The app version is sent without its flavour suffix
            val versionName = AmApplication.instance.packageManager
                    .getPackageInfo(AmApplication.instance.packageName, 0).versionName.orEmpty()
            // Everything from the first hyphen onward is dropped; a version name without a hyphen
            // is sent whole.
            val response1 = graphService.getDashboard(versionName.split("-")[0], parsedResponse)
            RxUtils.addTo(RxUtils.subscribe(response1, { response ->
                if (response.isSuccessful) {
                    // If the body or its string is null, neither callback is called.
                    response.body()
                            ?.string()
                            ?.let { data ->
                                val jsonObject = JsonParser.parseString(data).asJsonObject
                                val tem = GsonBuilder().create().fromJson(jsonObject, DashboardResponse::class.java)
                                // A null parse result or a negative dashboardId counts as failure
                                // and hands the raw response to onFailure.
                                if (tem != null && tem.dashboardId > -1) {
                                    dashboardDoneCallback.onSuccess(tem)
                                } else {
                                    dashboardDoneCallback.onFailure(response)
                                }
                            }
                } else {
                    dashboardDoneCallback.onFailure(response)
                }
            }, { t ->
                dashboardDoneCallback.onError(t)
                t.printStackTrace()
                AppLog.logger.error(Unit.toString())
            }, 0L), compositeDisposable)
        } catch (e: Exception) {
            dashboardDoneCallback.onError(e)
            e.printStackTrace()
            AppLog.logger.error(Unit.toString())
        }
    }

    /** Reads an asset file as a UTF-8 string. */
    @Throws(IOException::class, NullPointerException::class)
    fun readAssetFile(path: String): String {
        val stream = AmApplication.instance.assets.open(path)
        // use closes the buffered source and the asset stream even if reading throws.
        return stream.use { it.source().buffer().use { buffered -> buffered.readUtf8() } }
    }
}

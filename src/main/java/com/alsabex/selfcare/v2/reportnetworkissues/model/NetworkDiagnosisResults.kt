package com.alsabex.selfcare.v2.reportnetworkissues.model

import java.io.Serializable

/**
 * Everything a network diagnosis gathered: the automatic checks, what the user wrote, the device,
 * SIM, signal and cell readings and the speed test. It is mailed to support as [summary] and
 * tracked as [toTrackingData].
 */
data class NetworkDiagnosisResults(
    val autoDiagnosis: AutoDiagnosis?,
    val userDetails: UserDetails?,
    val deviceInfo: DeviceInfo?,
    val speedTestResults: SpeedTestResults?,
    val signalInfo: SignalInfo?,
    val simInfo: SimInfo?,
    val operatorInfo: OperatorInfo?
) {
    /** Plain text, one "label: value" line each, for the support e-mail. */
    val summary: String
        get() = listOfNotNull(autoDiagnosis, userDetails, deviceInfo, speedTestResults, signalInfo, simInfo, operatorInfo)
            .joinToString("\n\n") { it.toString() }

    /** The readings as flat tracking attributes, with the user's number. */
    fun toTrackingData(number: String?): HashMap<String, String?> = hashMapOf(
        "number" to number,
        "ping" to speedTestResults?.ping?.toString(),
        "rating" to speedTestResults?.rating?.toString(),
        "networkType" to speedTestResults?.connectionType,
        "latitude" to speedTestResults?.location?.latitude?.toString(),
        "longitude" to speedTestResults?.location?.longitude?.toString(),
        "signalLevel" to signalInfo?.level,
        "signal" to signalInfo?.signal,
        "mcc" to simInfo?.mcc,
        "mnc" to simInfo?.mnc
    )

    /** Each value is a display text such as "Yes", "Throttled" or "-". */
    data class AutoDiagnosis(
        val planName: String,
        val dataStatus: String,
        val balance: String,
        val connectivity: String
    ) : Serializable

    data class UserDetails(val comment: String?, val name: String?, val email: String?, val notes: String?)

    data class DeviceInfo(val device: String?, val os: String?, val appVersion: String?)

    data class SimInfo(val countryIso: String?, val mcc: String?, val mnc: String?)

    /** The first LTE cell's readings as display texts; all null when none could be read. */
    data class SignalInfo(
        val mediaType: String? = null,
        val level: String? = null,
        val signal: String? = null,
        val rsrq: String? = null,
        val cqi: String? = null,
        val snr: String? = null
    )

    data class OperatorInfo(
        val dbm: String? = null,
        val cellId: String? = null,
        val pci: String? = null,
        val tac: String? = null
    )

    data class SpeedTestLocation(
        val name: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val accuracy: Float? = null
    ) : Serializable

    data class SpeedTestResults(
        val ping: Long?,
        val rating: Float?,
        val connectionType: String?,
        val location: SpeedTestLocation?
    ) : Serializable {
        val isComplete: Boolean
            get() = ping != null && rating != null && connectionType != null && location != null
    }
}

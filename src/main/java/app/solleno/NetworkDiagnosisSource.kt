package app.solleno

import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults

/**
 * Getters return a result object even when nothing can be read. TelephonyInfoProvider falls back
 * to empty instances in that case.
 */
interface NetworkDiagnosisSource {

    /**
     * Returns the current device info
     */
    fun getDeviceInfo(): NetworkDiagnosisResults.DeviceInfo

    /**
     * Returns true if the device is connected to a network
     */
    fun isConnected(): Boolean

    /**
     * Returns the current SIM card info
     */
    fun getSimInfo(): NetworkDiagnosisResults.SimInfo

    /**
     * Returns the current signal info
     */
    fun getSignalInfo(): NetworkDiagnosisResults.SignalInfo

    /**
     * Returns the current cell info
     */
    fun getCellInfo(): NetworkDiagnosisResults.OperatorInfo
}

/*
 * Collects network-diagnosis data from Build constants, NetworkUtils and the TelephonyManager. SIM
 * info splits the network operator string into a three-character MCC and the rest as MNC. Signal
 * and operator info both come from the first LTE entry in allCellInfo. If there is no LTE cell, a
 * SecurityException is thrown or, for signal, the API level is below 26, the default-constructed
 * result is returned.
 */
package app.solleno

import android.content.Context
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults
import util.NetworkUtils

class TelephonyInfoProvider(val context: Context) : NetworkDiagnosisSource {

    /**
     * as? yields null when the service is missing, and every later use goes through ?. So without
     * a TelephonyManager the SIM fields are null and the cell getters return defaults.
     */
    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    override fun getDeviceInfo(): NetworkDiagnosisResults.DeviceInfo {
        return NetworkDiagnosisResults.DeviceInfo(
            "${Build.MANUFACTURER} : ${Build.MODEL}",
            "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
            "SampleApp v6.71.0-TW"
        )
    }

    override fun isConnected(): Boolean {
        return NetworkUtils.isConnected(context)
    }

    override fun getSimInfo(): NetworkDiagnosisResults.SimInfo {
        val countryIso = telephonyManager?.simCountryIso
        // For an operator string "310260", mcc is "310" and mnc is "260".
        val mcc = telephonyManager?.networkOperator?.take(3)
        // A string of three characters or fewer gives an empty mnc instead of throwing.
        val mnc = telephonyManager?.networkOperator?.run { if (this.length > 3) substring(3) else "" }
        return NetworkDiagnosisResults.SimInfo(
            countryIso,
            mcc,
            mnc
        )
    }

    override fun getSignalInfo(): NetworkDiagnosisResults.SignalInfo {
        // The CellSignalStrengthLte getters for rsrp, rsrq, rssnr and cqi exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The media type comes from the active connection and not from the cell. It can
                // read WiFi while the other values still describe the LTE cell.
                val mediaType = if (NetworkUtils.isWifi(context)) {
                    "WiFi"
                } else {
                    "Mobile Data"
                }
                val cellInfoList = telephonyManager?.allCellInfo
                if (!cellInfoList.isNullOrEmpty()) {
                    // The loop returns at the first LTE cell, so cells of other types are skipped
                    // and later LTE cells are ignored.
                    for (cellInfo in cellInfoList) {
                        (cellInfo as? CellInfoLte)?.let {
                            // Example: a level of 3 gives "3/4".
                            val level = "${it.cellSignalStrength.level}/4"
                            val signal = "${it.cellSignalStrength.rsrp} dBm"
                            // UNAVAILABLE is Integer.MAX_VALUE, so it is shown as the text
                            // "Unavailable" rather than as that number.
                            val rsrq: String = if (it.cellSignalStrength.rsrq == CellInfo.UNAVAILABLE) {
                                "Unavailable"
                            } else {
                                it.cellSignalStrength.rsrq.toString()
                            }
                            val cqi: String = if (it.cellSignalStrength.cqi == CellInfo.UNAVAILABLE) {
                                "Unavailable"
                            } else {
                                it.cellSignalStrength.cqi.toString()
                            }
                            val snr: String = if (it.cellSignalStrength.rssnr == CellInfo.UNAVAILABLE) {
                                "Unavailable"
                            } else {
                                it.cellSignalStrength.rssnr.toString()
                            }

                            return NetworkDiagnosisResults.SignalInfo(
                                mediaType,
                                level,
                                signal,
                                rsrq,
                                cqi,
                                snr
                            )
                        }
                    }
                }
            } catch (e: SecurityException) {
                // No permission to read cell info
            }
        }

        // Reached on API levels below 26, on an empty or null cell list, when there is no LTE
        // cell, or after a SecurityException.
        return NetworkDiagnosisResults.SignalInfo()
    }

    override fun getCellInfo(): NetworkDiagnosisResults.OperatorInfo {
        try {
            // There is no API-level check here. A null list skips the loop and falls through to
            // the default.
            telephonyManager?.allCellInfo?.let {
                for (cellInfo in it) {
                    (cellInfo as? CellInfoLte)?.let {
                        // Every field is the plain number as text, taken from the first LTE cell.
                        return NetworkDiagnosisResults.OperatorInfo(
                            it.cellSignalStrength.dbm.toString(),
                            it.cellIdentity.ci.toString(),
                            it.cellIdentity.pci.toString(),
                            it.cellIdentity.tac.toString()
                        )
                    }
                }
            }
        } catch (e: SecurityException) {
            // No permission to read cell info
        }
        return NetworkDiagnosisResults.OperatorInfo()
    }
}

/*
 * Pairs a download reading with a speed-test location that may be null.
 */
package app.speedtest2

import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults

data class SpeedTestInstrumentationData(
    val download: Float,
    val location: NetworkDiagnosisResults.SpeedTestLocation?
)

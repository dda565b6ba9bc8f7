/*
 * Lets a speed test be started against the report view model, and stopped or run against
 * SpeedTestStates.
 */
package app.solleno

import viewmodel.ReportNetworkIssuesViewModel
import speedtest.SpeedTestStates

interface SpeedTestCallback {

    fun start(viewModel: ReportNetworkIssuesViewModel)

    fun stop(viewModel: SpeedTestStates)

    fun run(viewModel: SpeedTestStates)
}

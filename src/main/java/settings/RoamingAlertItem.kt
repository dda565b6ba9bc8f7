package settings

import roaming.AlertThreshold

/** The settings row of the roaming spending alert. */
data class RoamingAlertItem(
    val title: String,
    val description: String,
    val isReplenishmentEnabled: Boolean?,
    val replenishmentMsisdn: String?,
    val isVisible: Boolean,
    val replenishmentReference: String?,
    val thresholds: List<AlertThreshold>,
    val identificationRequired: String,
    val key: String
)

/** A settings row for one roaming alert threshold. */
data class ThresholdItem(val threshold: AlertThreshold)

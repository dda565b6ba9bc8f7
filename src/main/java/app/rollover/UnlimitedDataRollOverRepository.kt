package app.rollover

/**
 * Gives the unlimited-data rollover screen the rollover API (details and the rollover purchase).
 */
class UnlimitedDataRollOverRepository(@JvmField val api: RolloverApi)

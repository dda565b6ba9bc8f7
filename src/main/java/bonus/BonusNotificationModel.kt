package bonus

/** A bonus notice the dashboard received; the dashboard only reacts to its arrival. */
class BonusNotificationModel

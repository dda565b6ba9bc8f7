package rewards

/** The [RewardsTracker] bound in the instrumentation module. */
class RewardsTrackerImpl : RewardsTracker

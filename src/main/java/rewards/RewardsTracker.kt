package rewards

/**
 * Analytics of the rewards screens, bound in the instrumentation module; no screen records through
 * it yet.
 */
interface RewardsTracker

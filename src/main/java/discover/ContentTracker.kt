package discover

/**
 * Analytics of the discover content feed, bound in the instrumentation module; no screen records
 * through it yet.
 */
interface ContentTracker

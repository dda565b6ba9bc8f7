package hometracking

import home.HomeTracker

/** The [HomeTracker] bound in the instrumentation module. */
class HomeTrackerImpl : HomeTracker

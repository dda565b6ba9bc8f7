package discover

/** The [ContentTracker] bound in the instrumentation module. */
class ContentTrackerImpl : ContentTracker

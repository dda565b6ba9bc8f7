package payments

/** The [PaymentsTracker] bound in the instrumentation module. */
class PaymentsTrackerImpl : PaymentsTracker

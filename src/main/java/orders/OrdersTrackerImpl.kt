package orders

/** The [OrdersTracker] bound in the instrumentation module. */
class OrdersTrackerImpl : OrdersTracker

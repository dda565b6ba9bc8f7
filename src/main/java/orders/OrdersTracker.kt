package orders

/**
 * Analytics of the orders screens, bound in the instrumentation module; no screen records through
 * it yet.
 */
interface OrdersTracker

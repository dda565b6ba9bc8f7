package payments

/**
 * Analytics of the payment screens, bound in the instrumentation module; no screen records through
 * it yet.
 */
interface PaymentsTracker

package home

/**
 * Analytics of the home screen, bound in the instrumentation module; no screen records through it
 * yet.
 */
interface HomeTracker

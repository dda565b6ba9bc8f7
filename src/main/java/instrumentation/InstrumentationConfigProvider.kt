package instrumentation

/**
 * Tells whether app instrumentation is switched on.
 */
interface InstrumentationConfigProvider {
    fun isAppInstrumentationEnabled(): Boolean
}

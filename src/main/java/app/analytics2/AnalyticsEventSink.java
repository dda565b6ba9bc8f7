/*
 * Callback contract that accepts one analytics event: a name, a value and five attributes.
 */
package app.analytics2;

public interface AnalyticsEventSink {
    void logEvent(String name, Object value, Object extra, String category, String label, Boolean flag, String source);
}

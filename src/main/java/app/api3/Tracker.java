package app.api3;

/**
 * The notification component's tracker, which records the dashboard sync events; the app's
 * telemetry service.
 */
public interface Tracker {
}

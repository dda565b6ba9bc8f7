package app.dashboard.callback2;

/**
 * Marks a component that takes the remote settings when they load; InternalEventController
 * registers it with the dispatchers whose interfaces it implements.
 */
public interface SettingsListener {
}

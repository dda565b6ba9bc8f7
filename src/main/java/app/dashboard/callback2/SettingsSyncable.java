package app.dashboard.callback2;

/** Marks a component whose stored settings are synced from the backend. */
public interface SettingsSyncable {
}

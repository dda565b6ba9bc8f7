package app.listeners4;

/** The kind of user-guide preference a selection row sets. */
public interface PreferenceType extends UserGuidePreferences {
}

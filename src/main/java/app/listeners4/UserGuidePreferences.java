package app.listeners4;

/** A user-guide preference that a selection row stands for. */
public interface UserGuidePreferences {
}

package session;

import app.insurance.data.UserPreferences;

/**
 * Records in the user's preferences whether the dashboard's last successful load carried data.
 */
public final class SessionTracker {
    /** The current session, read before the flag is stored. */
    public static final Session SESSION = new Session();
    public static final SessionTracker instance = new SessionTracker();
    public final Provider provider = new Provider();

    /** Marker of the running session. */
    public static final class Session {
    }

    /** Gives the preferences the flag lives in. */
    public static final class Provider {
        public Prefs getPrefs() {
            return new Prefs();
        }
    }

    /** The dashboard-data flag in the user's preferences. */
    public static final class Prefs {
        public void setFlag(boolean value) {
            UserPreferences.getInstance().setFlag("dashboard_data_available", value);
        }
    }
}

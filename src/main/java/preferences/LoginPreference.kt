package preferences

/** The stored log-in of the current user; [preferencestore.LoginPreferenceStore] holds its values. */
interface LoginPreference

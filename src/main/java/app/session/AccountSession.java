package app.session;

import app.insurance.data.CredentialsPreferences;

/** The signed-in account, as the profile screens read it. */
public final class AccountSession {

    private AccountSession() {
    }

    /** The account's external id, "" when there is none. */
    public static String getUserId() {
        return CredentialsPreferences.getInstance().getUserId();
    }
}

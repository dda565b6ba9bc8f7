package app.api3;

public interface SessionInfo {

    public boolean isExpired();

    /**
     * Expiry is exposed both as a raw long and as the isExpired flag.
     */
    public long getExpiryTime();

    public String getToken();

    public String getUserId();

    public boolean isLoggedIn();
}

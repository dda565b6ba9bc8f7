/*
 * Declares read-only session state: login and expiry status, expiry time as a long, and lockdown
 * title and description.
 */
package app.api3;

public interface SessionInfo {

    public boolean isExpired();

    public long getExpiryTime();

    public String getLockdownDescription();

    public String getLockdownTitle();

    public boolean isLoggedIn();
}

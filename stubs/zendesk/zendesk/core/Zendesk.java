package zendesk.core;

import android.content.Context;

/**
 * Stand-in for the Zendesk Core SDK: keeps the account settings and the current identity.
 */
public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String applicationId;
    private String oauthClientId;
    private AnonymousIdentity identity;

    public void init(Context context, String zendeskUrl, String applicationId, String oauthClientId) {
        this.zendeskUrl = zendeskUrl;
        this.applicationId = applicationId;
        this.oauthClientId = oauthClientId;
    }

    /** True once init was given an account URL. */
    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }

    /** "name <email>" of the current identity, or null when none was set. */
    public String getRequester() {
        return identity == null ? null : identity.name + " <" + identity.email + ">";
    }
}

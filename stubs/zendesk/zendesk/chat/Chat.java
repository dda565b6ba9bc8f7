package zendesk.chat;

import android.content.Context;

/**
 * Stand-in for the Zendesk Chat SDK entry point: keeps the account key and the chat providers.
 */
public enum Chat {
    INSTANCE;

    private String accountKey;
    private Providers providers;

    public void init(Context context, String accountKey) {
        this.accountKey = accountKey;
        if (providers == null) {
            providers = new Providers();
        }
    }

    /** Null until init. */
    public Providers providers() {
        return providers;
    }

    /** Forgets the visitor, ending and clearing their chat. */
    public void resetIdentity() {
        if (providers != null) {
            providers.chatProvider().reset();
        }
    }
}

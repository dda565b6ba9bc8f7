package zendesk.support;

import zendesk.core.Zendesk;

/**
 * Stand-in for the Zendesk Support SDK entry point: hands out its providers once initialised.
 */
public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        if (zendesk.isInitialized() && providerStore == null) {
            providerStore = new ProviderStore();
        }
    }

    /** Null until init was called with an initialised Zendesk. */
    public ProviderStore provider() {
        return providerStore;
    }
}

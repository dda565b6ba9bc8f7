package zendesk.support;

/**
 * Stand-in for the Zendesk Support SDK's provider store.
 */
public class ProviderStore {

    private final HelpCenterProvider helpCenterProvider = new HelpCenterProvider();

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }
}

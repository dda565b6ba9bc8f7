package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's providers.
 */
public class Providers {

    private final ChatProvider chatProvider = new ChatProvider();

    public ChatProvider chatProvider() {
        return chatProvider;
    }
}

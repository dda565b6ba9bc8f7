package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's messaging engine, which puts the chat in MessagingActivity.
 */
public class ChatEngine {

    public static ChatEngine engine() {
        return new ChatEngine();
    }
}

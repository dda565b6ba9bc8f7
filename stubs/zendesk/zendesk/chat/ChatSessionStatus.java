package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's state of the chat session.
 */
public enum ChatSessionStatus {
    INITIALIZING, STARTED, ENDED
}

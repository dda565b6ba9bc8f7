package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's who wrote a chat log entry.
 */
public enum ChatParticipant {
    AGENT, VISITOR
}

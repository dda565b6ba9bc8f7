package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's whether a pre-chat form field is asked for.
 */
public enum PreChatFormFieldStatus {
    OPTIONAL, REQUIRED
}

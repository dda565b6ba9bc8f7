package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's actions offered in the chat screen's menu.
 */
public enum ChatMenuAction {
    END_CHAT
}

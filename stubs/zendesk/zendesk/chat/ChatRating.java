package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's visitor's rating of a chat.
 */
public enum ChatRating {
    GOOD, BAD
}

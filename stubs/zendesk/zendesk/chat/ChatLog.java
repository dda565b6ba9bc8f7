package zendesk.chat;

/**
 * Stand-in for the Zendesk Chat SDK's chat log entry: who wrote it and what.
 */
public class ChatLog {

    private final ChatParticipant chatParticipant;
    private final String message;

    ChatLog(ChatParticipant chatParticipant, String message) {
        this.chatParticipant = chatParticipant;
        this.message = message;
    }

    public ChatParticipant getChatParticipant() {
        return chatParticipant;
    }

    public String getMessage() {
        return message;
    }
}

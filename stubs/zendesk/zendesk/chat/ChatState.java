package zendesk.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Zendesk Chat SDK's chat state: a snapshot of the session status, the
 * department and the chat log.
 */
public class ChatState {

    private final ChatSessionStatus chatSessionStatus;
    private final List<ChatLog> chatLogs;
    private final String department;

    ChatState(ChatSessionStatus chatSessionStatus, List<ChatLog> chatLogs, String department) {
        this.chatSessionStatus = chatSessionStatus;
        this.chatLogs = Collections.unmodifiableList(new ArrayList<>(chatLogs));
        this.department = department;
    }

    public ChatSessionStatus getChatSessionStatus() {
        return chatSessionStatus;
    }

    public List<ChatLog> getChatLogs() {
        return chatLogs;
    }

    /** Null when no department was chosen. */
    public String getDepartment() {
        return department;
    }

    public boolean isChatting() {
        return chatSessionStatus == ChatSessionStatus.STARTED;
    }
}

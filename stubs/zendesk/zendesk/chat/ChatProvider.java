package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Zendesk Chat SDK's chat provider. It keeps the session status, department and
 * chat log on the device and reports every change to the observers of the chat state.
 */
public class ChatProvider {

    private ChatSessionStatus status = ChatSessionStatus.INITIALIZING;
    private final List<ChatLog> chatLogs = new ArrayList<>();
    private String department;
    private final List<Observer<ChatState>> observers = new ArrayList<>();

    public ChatState getChatState() {
        return new ChatState(status, chatLogs, department);
    }

    public void setDepartment(String department, ZendeskCallback<Void> callback) {
        this.department = department;
        changed(callback);
    }

    public void clearDepartment(ZendeskCallback<Void> callback) {
        department = null;
        changed(callback);
    }

    /** A visitor message; the first one starts the chat. */
    public void sendMessage(String message) {
        status = ChatSessionStatus.STARTED;
        chatLogs.add(new ChatLog(ChatParticipant.VISITOR, message));
        changed(null);
    }

    public void sendChatRating(ChatRating rating, ZendeskCallback<Void> callback) {
        chatLogs.add(new ChatLog(ChatParticipant.VISITOR, rating.name()));
        changed(callback);
    }

    public void sendChatComment(String comment, ZendeskCallback<Void> callback) {
        chatLogs.add(new ChatLog(ChatParticipant.VISITOR, comment));
        changed(callback);
    }

    public void endChat(ZendeskCallback<Void> callback) {
        status = ChatSessionStatus.ENDED;
        changed(callback);
    }

    /** The observer gets the current state at once and then each change, until the scope is cancelled. */
    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {
        observers.add(observer);
        scope.add(() -> observers.remove(observer));
        observer.update(getChatState());
    }

    /** Forgets the visitor's chat: log, department and session. */
    void reset() {
        status = ChatSessionStatus.INITIALIZING;
        chatLogs.clear();
        department = null;
        changed(null);
    }

    private void changed(ZendeskCallback<Void> callback) {
        ChatState state = getChatState();
        for (Observer<ChatState> observer : new ArrayList<>(observers)) {
            observer.update(state);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}

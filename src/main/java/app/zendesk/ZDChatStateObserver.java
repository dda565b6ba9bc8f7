/*
 * Chat-state observer that logs the session status on every update and keeps the lifecycle
 * observer's lastMessageFromAgent flag current. The flag is true only when the session is STARTED
 * and the newest chat log entry comes from an agent. Every other case sets it back to false,
 * including an empty log or any other status.
 */
package app.zendesk;

import android.util.Log;

import com.alsabex.selfcare.zendesk.lifecycle.ZDAppLifecycleObserver;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import zendesk.chat.ChatLog;
import zendesk.chat.ChatParticipant;
import zendesk.chat.ChatSessionStatus;
import zendesk.chat.ChatState;
import zendesk.chat.Observer;

public final class ZDChatStateObserver implements Observer {

    public final ZDAppLifecycleObserver observer;

    public ZDChatStateObserver(ZDAppLifecycleObserver zDAppLifecycleObserver) {
        this.observer = zDAppLifecycleObserver;
    }

    @Override
    public final void update(Object obj) {
        ZDAppLifecycleObserver zDAppLifecycleObserver = this.observer;
        ChatState chatState = (ChatState) obj;
        Intrinsics.checkNotNullParameter(zDAppLifecycleObserver, "this$0");
        Log.i("STATE", "state: " + chatState.getChatSessionStatus().name());
        boolean lastFromAgent = false;
        // Remember whether the latest message of a running chat came from an agent
        if (chatState.getChatSessionStatus() == ChatSessionStatus.STARTED) {
            List<ChatLog> chatLogs = chatState.getChatLogs();
            Intrinsics.checkNotNullExpressionValue(chatLogs, "state.chatLogs");
            // lastOrNull returns null for an empty log, which leaves the flag false.
            ChatLog chatLog = (ChatLog) CollectionsKt.lastOrNull(chatLogs);
            if (chatLog != null && chatLog.getChatParticipant() == ChatParticipant.AGENT) {
                lastFromAgent = true;
            }
        }
        // The flag is written on every update, so a newer visitor message or a session that is no
        // longer started clears it.
        zDAppLifecycleObserver.lastMessageFromAgent = lastFromAgent;
    }
}

/*
 * Builds a configuration that only stores what its builder was given. Unlike the Zendesk Chat SDK,
 * whose builder starts with the forms, the transcript and the end-chat menu enabled, this stub
 * starts with every flag false, no menu actions and null field statuses.
 */
package zendesk.chat;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Zendesk Chat SDK's chat screen configuration.
 */
public class ChatConfiguration {

    final List<ChatMenuAction> chatMenuActions;
    final boolean transcriptEnabled;
    final boolean offlineFormEnabled;
    final boolean preChatFormEnabled;
    final PreChatFormFieldStatus nameFieldStatus;
    final PreChatFormFieldStatus emailFieldStatus;
    final PreChatFormFieldStatus phoneFieldStatus;
    final PreChatFormFieldStatus departmentFieldStatus;

    ChatConfiguration(Builder builder) {
        chatMenuActions = builder.chatMenuActions;
        transcriptEnabled = builder.transcriptEnabled;
        offlineFormEnabled = builder.offlineFormEnabled;
        preChatFormEnabled = builder.preChatFormEnabled;
        nameFieldStatus = builder.nameFieldStatus;
        emailFieldStatus = builder.emailFieldStatus;
        phoneFieldStatus = builder.phoneFieldStatus;
        departmentFieldStatus = builder.departmentFieldStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** True when the chat menu offers to end the chat. */
    public boolean hasEndChat() {
        return chatMenuActions.contains(ChatMenuAction.END_CHAT);
    }

    public static class Builder {
        private List<ChatMenuAction> chatMenuActions = Arrays.asList();
        private boolean transcriptEnabled;
        private boolean offlineFormEnabled;
        private boolean preChatFormEnabled;
        private PreChatFormFieldStatus nameFieldStatus;
        private PreChatFormFieldStatus emailFieldStatus;
        private PreChatFormFieldStatus phoneFieldStatus;
        private PreChatFormFieldStatus departmentFieldStatus;

        public Builder withChatMenuActions(ChatMenuAction... actions) {
            chatMenuActions = Arrays.asList(actions);
            return this;
        }

        public Builder withTranscriptEnabled(boolean enabled) {
            transcriptEnabled = enabled;
            return this;
        }

        public Builder withOfflineFormEnabled(boolean enabled) {
            offlineFormEnabled = enabled;
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            nameFieldStatus = status;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            emailFieldStatus = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            phoneFieldStatus = status;
            return this;
        }

        public Builder withDepartmentFieldStatus(PreChatFormFieldStatus status) {
            departmentFieldStatus = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}

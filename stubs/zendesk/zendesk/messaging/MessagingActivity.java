package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatLog;
import zendesk.chat.ChatProvider;
import zendesk.chat.ChatState;
import zendesk.chat.ObservationScope;
import zendesk.chat.Providers;

/**
 * Stand-in for the Zendesk Messaging SDK's conversation screen, run on the chat stand-in: it shows
 * the bot label, the department and the chat log as they change, and sends what is typed.
 */
public class MessagingActivity extends Activity {

    private static final String EXTRA_TITLE = "toolbar_title";
    private static final String EXTRA_BOT_LABEL = "bot_label";
    private static final String EXTRA_END_CHAT = "end_chat";

    private final ObservationScope scope = new ObservationScope();
    private ChatProvider chatProvider;
    private TextView header;
    private LinearLayout log;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Providers providers = Chat.INSTANCE.providers();
        if (providers == null) {
            finish();
            return;
        }
        chatProvider = providers.chatProvider();
        Intent intent = getIntent();
        int title = intent.getIntExtra(EXTRA_TITLE, 0);
        if (title != 0) {
            setTitle(title);
        }
        header = new TextView(this);
        log = new LinearLayout(this);
        log.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input.setOnEditorActionListener((view, actionId, event) -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                chatProvider.sendMessage(text);
            }
            return true;
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(log);
        root.addView(input);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        chatProvider.observeChatState(scope, this::show);
    }

    private void show(ChatState state) {
        int botLabel = getIntent().getIntExtra(EXTRA_BOT_LABEL, 0);
        String department = state.getDepartment();
        header.setText((botLabel != 0 ? getString(botLabel) + " · " : "")
                + (department != null ? department + " · " : "") + state.getChatSessionStatus().name());
        log.removeAllViews();
        for (ChatLog chatLog : state.getChatLogs()) {
            TextView row = new TextView(this);
            row.setText(chatLog.getChatParticipant().name() + ": " + chatLog.getMessage());
            log.addView(row);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getBooleanExtra(EXTRA_END_CHAT, false)) {
            menu.add("End chat");
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        chatProvider.endChat(null);
        return true;
    }

    @Override
    protected void onDestroy() {
        scope.cancel();
        super.onDestroy();
    }

    /** Collects the screen's labels and engines, then opens it. */
    public static class Builder {
        private int botLabelRes;
        private int toolbarTitleRes;
        private List<ChatEngine> engines = Arrays.asList();

        public Builder withBotLabelStringRes(int botLabelRes) {
            this.botLabelRes = botLabelRes;
            return this;
        }

        public Builder withToolbarTitleRes(int toolbarTitleRes) {
            this.toolbarTitleRes = toolbarTitleRes;
            return this;
        }

        public Builder withEngines(ChatEngine... engines) {
            this.engines = Arrays.asList(engines);
            return this;
        }

        /** Without an engine there is no conversation to show, so nothing opens. */
        public void show(Context context, ChatConfiguration... configurations) {
            // Only whether any engine was passed matters here, and the engines themselves are
            // never used, whereas the SDK runs the conversation through the engines it is given.
            if (engines.isEmpty()) {
                return;
            }
            boolean endChat = false;
            for (ChatConfiguration configuration : configurations) {
                endChat |= configuration.hasEndChat();
            }
            context.startActivity(new Intent(context, MessagingActivity.class)
                    .putExtra(EXTRA_TITLE, toolbarTitleRes)
                    .putExtra(EXTRA_BOT_LABEL, botLabelRes)
                    .putExtra(EXTRA_END_CHAT, endChat));
        }
    }
}
